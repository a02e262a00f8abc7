/*
 * Builds the bottom bar model list from the app's menu_home_bottom_bar XML resource. parseData
 * walks the XML events and turns each item tag into a BottomBarModel with its id, icon, title and
 * selected flag. These are the models BottomBarAdapter shows. The sidebar field stays at its
 * default SideMenuModel, since parsing does not fill it.
 */
package com.renmetix.newsapp.homePage.Model;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.renmetix.newsapp.R;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SideMenuAndBottomModel {
   private SideMenuModel sidebar = new SideMenuModel();
   private ArrayList<BottomBarModel> bottomBars = new ArrayList<>();

   /**
    * Fills and returns a new instance; this object's own fields are left unchanged.
    */
   public SideMenuAndBottomModel parseData(Context context){
       SideMenuAndBottomModel sideMenuAndBottomModel = new SideMenuAndBottomModel();
       XmlResourceParser xmlPullParser = context.getResources().getXml(R.xml.menu_home_bottom_bar);
       try {
           int event = xmlPullParser.getEventType();
           while (event != XmlPullParser.END_DOCUMENT) {
               switch (event) {
                   case XmlPullParser.START_TAG:
                       // Only item start tags produce tabs; every other tag and event is skipped.
                       if(xmlPullParser.getName().equals("item")){
                           BottomBarModel temp = new BottomBarModel();
                           // Attributes are read with a null namespace, so the XML must use
                           // unprefixed names; a missing attribute yields null.
                           temp.setId(xmlPullParser.getAttributeValue(null,"id"));
                           // The selector attribute becomes the icon name that the adapter
                           // resolves as a drawable.
                           temp.setIcon(xmlPullParser.getAttributeValue(null,"selector"));
                           temp.setTitle(xmlPullParser.getAttributeValue(null,"title"));
                           // A missing select attribute counts as false.
                           temp.setSelect(xmlPullParser.getAttributeBooleanValue(null,"select",false));
                           sideMenuAndBottomModel.bottomBars.add(temp);
                       }
                                   break;
               }
               event = xmlPullParser.next();
           }
           xmlPullParser.close();
       } catch (IOException e) {
           e.printStackTrace();
       } catch (XmlPullParserException e) {
           e.printStackTrace();
       }
       // After an IO or XML error, the tabs collected before the error are still returned.
       return sideMenuAndBottomModel;
   }

    public SideMenuModel getSidebar() {
        return sidebar;
    }

    public void setSidebar(SideMenuModel sidebar) {
        this.sidebar = sidebar;
    }

    public ArrayList<BottomBarModel> getBottomBars() {
        return bottomBars;
    }

    public void setBottomBars(ArrayList<BottomBarModel> bottomBars) {
        this.bottomBars = bottomBars;
    }
}
