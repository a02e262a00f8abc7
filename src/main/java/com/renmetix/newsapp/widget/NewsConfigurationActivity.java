/*
 * Configures a news widget by letting the user pick a menu category in a Compose screen. onCreate
 * reads the widget id, current menu type and update interval from the intent extras and presets a
 * cancelled result carrying the widget id. It then builds menu options from the "name|id" entries
 * of the menuName string array, behind a leading default option. It marks the option that matches
 * the current menu type and hands the list to the Compose content. findMenuName maps a menu id
 * back to its display name from the same array.
 */
package com.renmetix.newsapp.widget;

import android.content.Intent;
import android.os.Bundle;

import androidx.compose.runtime.e;

import com.renmetix.newsapp.R;

import java.util.List;
import java.util.ListIterator;

import unnamed.BaseComponentActivity;
import unnamed.CollectionUtils;
import unnamed.ComposableContent;
import unnamed.ComposeActivities;
import unnamed.DebugLogs;
import unnamed.EdgeToEdgeSupport;
import unnamed.EmptyItems;
import unnamed.IntStateHolder;
import unnamed.ListBuilders;
import unnamed.MenuOption;
import unnamed.NewsConfigurationContentLambda;
import unnamed.NumberParsing;
import unnamed.RegexPattern;
import unnamed.StringSplits;

public final class NewsConfigurationActivity extends BaseComponentActivity {
    public static final int $stable;
    public int appWidgetId;
    public boolean isChanged;
    /**
     * Defaults to 98 when the intent lacks "menuType"; it is declared before menuSelection so that
     * initializer sees this value.
     */
    public int menuType = 98;

    public final IntStateHolder menuSelection = e.e(this.menuType);
    public int updateAlarmTime = 3600000;

    static {
        $stable = 0;
    }

    /**
     * Returns the name of the first entry whose second part parses to menuType, or an empty string
     * when none match; entries lacking a name, an id or a numeric id are skipped. For "Sports|12"
     * and menuType 12 the result is "Sports".
     */
    public final String findMenuName(final int menuType) {
        String[] menuArray = this.getResources().getStringArray(R.array.menuName);
        int length = menuArray.length;
        String valueOf = null;
        int i = 0;
        while (true) {
            if (i >= length) break;
            String str = menuArray[i];
            List<String> text = StringSplits.split(str, new char[] {'|'});
            String name = (String) CollectionUtils.getOrNull(0, text);
            if (name != null) {
                String idText = (String) CollectionUtils.getOrNull(1, text);
                if (idText != null) {
                    Integer menuId = NumberParsing.toIntOrNull(idText);
                    if (menuId != null && menuId == menuType) {
                        valueOf = name;
                        break;
                    }
                }
            }
            i++;
        }
        return valueOf == null ? "" : valueOf;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeSupport.enableEdgeToEdge(this, null, 3);
        final Bundle it = this.getIntent().getExtras();
        if (it != null) {
            this.appWidgetId = it.getInt("appWidgetId", 0);
            DebugLogs.logValue(this.appWidgetId, "onCreate:mAppWidgetId:", "NewsConfigurationActivity");
            this.menuType = it.getInt("menuType", 98);
            this.updateAlarmTime = it.getInt("updateAlarmTime", 3600000);
        }
        // Result code 0 is RESULT_CANCELED, so unless another result is set later, the widget host
        // receives a cancellation that still names the widget.
        this.setResult(0, new Intent().putExtra("appWidgetId", this.appWidgetId));
        final String[] menuNameArray = this.getResources().getStringArray(R.array.menuName);
        // Leading option with id -1; it is not compared against menuType in this method.
        MenuOption defaultMenu = new MenuOption();
        String str = "新聞喜好";
        defaultMenu.name = str;
        defaultMenu.id = -1;
        List<MenuOption> items = ListBuilders.arrayListOf(new MenuOption[]{defaultMenu});
        for (String t : menuNameArray) {
            List parts = new RegexPattern("\\|").split(0, t);
            // Drop trailing empty parts of the split.
            List trimmed = EmptyItems.INSTANCE;
            if (!parts.isEmpty()) {
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        trimmed = CollectionUtils.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            final String[] splitResult = (String[]) trimmed.toArray(new String[0]);
            final MenuOption cItem = new MenuOption();
            String name = splitResult[0];
            cItem.name = name;
            // The id part must be present and numeric. For "Sports|12|" the trimmed split is
            // ["Sports", "12"], giving name Sports and id 12.
            int cId = Integer.parseInt(splitResult[1]);
            cItem.id = cId;
            cItem.selected = cId == this.menuType;
            items.add(cItem);
        }
        MenuOption selectedItem = null;
        for (MenuOption item : items) {
            if (item.selected) {
                selectedItem = item;
                break;
            }
        }
        // Falls back to menuType when no option matched, for example when menuType is absent from
        // the array.
        int selectedMenuId = selectedItem != null ? selectedItem.id : this.menuType;
        this.menuSelection.setIntValue(selectedMenuId);
        // menuType is re-read from the state holder so both hold the same value before the content
        // is shown.
        this.menuType = this.menuSelection.getIntValue();
        ComposeActivities.setContent(this, new ComposableContent(443594303, true, new NewsConfigurationContentLambda(items, this, (byte) 0)));
    }
}
