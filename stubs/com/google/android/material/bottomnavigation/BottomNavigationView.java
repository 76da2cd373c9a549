// Stand-in (stubs/) for Material's BottomNavigationView: one tab per item of the app:menu menu; a tap selects it.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        PopupMenu popup = new PopupMenu(context, this);
        menu = popup.getMenu();
        // A null attrs throws NullPointerException here, whereas Material's view accepts null.
        for (int i = 0; i < attrs.getAttributeCount(); i++)
            if ("menu".equals(attrs.getAttributeName(i)))
                popup.getMenuInflater().inflate(attrs.getAttributeResourceValue(i, 0), menu);
        menu.setGroupCheckable(Menu.NONE, true, true);
        ColorStateList colors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.BLACK, Color.GRAY});
        // Tabs are made only once here, so items added to getMenu() later get no tab. Material's
        // view updates its tabs as the menu changes and rejects more than five items.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setId(item.getItemId());
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(colors);
            tab.setPadding(0, 16, 0, 16);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            tab.setOnClickListener(v -> select(item));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (menu.size() > 0) menu.getItem(0).setChecked(true);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedItemId(int id) {
        MenuItem item = menu.findItem(id);
        if (item != null) select(item);
    }

    private void select(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) item.setChecked(true);
        invalidate();
    }

    // Tabs show the menu's checked item (it may be checked through the menu).
    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(menu.getItem(i).isChecked());
        super.dispatchDraw(canvas);
    }
}
