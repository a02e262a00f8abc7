package com.renmetix.newsapp;

public final class R {
  public static final class array {
  }
  public static final class xml {
  }
  public static final class style {
  }
  public static final class anim {
  }
  public static final class dimen {
  }
  public static final class menu {
  }
  public static final class navigation {
  }
  public static final class mipmap {
  }
  public static final class attr {
  }
  public static final class drawable {
  }
  public static final class font {
  }
  public static final class string {
  }
  public static final class color {
  }
  public static final class id {
  }
  public static final class layout {
  }
  public static final class styleable {
    public static final int[] TextInputLayout = new int[]{
    16842766, 16842906, 16842970, 16843039, 16843071, 16843088,
    16843090, 16843091, 16843095, 16843098, 16843101, 16843104,
    16843296, 16843364, 2130968725, 2130968726, 2130968727, 2130968728,
    2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734,
    2130968735, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000,
    2130969001, 2130969004, 2130969005, 2130969097, 2130969099, 2130969100,
    2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
    2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121,
    2130969123, 2130969124, 2130969133, 2130969273, 2130969274, 2130969275,
    2130969276, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
    2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969776,
    2130969777, 2130969778, 2130969804, 2130969805, 2130969806, 2130969880,
    2130969891, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972,
    2130969973, 2130969974, 2130970010, 2130970011, 2130970012
    };
  }
}
