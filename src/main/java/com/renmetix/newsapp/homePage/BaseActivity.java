/*
 * Shared activity base that HomePageActivity extends; its onCreate only passes through to
 * AppCompatActivity.
 */
package com.renmetix.newsapp.homePage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
