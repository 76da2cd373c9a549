/*
 * Shows three option rows (weekly, monthly, annual) and highlights the one the user taps. Each
 * premium* handler first calls resetSelection to return all three rows to the unselected look. It
 * then paints the chosen row with colorPrimary, turns its title and description white and shows
 * its icon, so only one row looks selected at a time. Every handler uses views looked up in
 * onCreate, so onCreate must have run first.
 */
package com.sylero.faceyoga.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import com.sylero.faceyoga.R;

public class PremiumActivity extends BaseActivity {

    /**
     * Each group holds the weekly, monthly and annual views, found once in onCreate and null
     * before it.
     */
    public RelativeLayout weeklyLayout, monthlyLayout, annualLayout;
    public TextView weeklyTitle, weeklyDesc, monthlyTitle, monthlyDesc, annualTitle, annualDesc;
    public ImageView weeklyIcon, monthlyIcon, annualIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        weeklyLayout = findViewById(R.id.rlWeekly);
        monthlyLayout = findViewById(R.id.rlMonthly);
        annualLayout = findViewById(R.id.rlAnnual);

        weeklyTitle = findViewById(R.id.tvWeekly);
        weeklyDesc = findViewById(R.id.tvWeeklyDesc);
        monthlyTitle = findViewById(R.id.tvMonthly);
        monthlyDesc = findViewById(R.id.tvMonthlyDesc);
        annualTitle = findViewById(R.id.tvAnnual);
        annualDesc = findViewById(R.id.tvAnnualDesc);

        weeklyIcon = findViewById(R.id.ivWeekly);
        monthlyIcon = findViewById(R.id.ivMonthly);
        annualIcon = findViewById(R.id.ivAnnual);
    }

    /**
     * Click handler that treats the close button as a back press.
     */
    public void close(View view) {
        this.onBackPressed();
    }

    public void premiumWeekly(View view) {
        // resetSelection must run first, because it clears every row's background, text colours
        // and icon. Reversing the order would wipe the new highlight.
        resetSelection();
        weeklyLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        weeklyTitle.setTextColor(getResources().getColor(R.color.white));
        weeklyDesc.setTextColor(getResources().getColor(R.color.white));
        weeklyIcon.setVisibility(View.VISIBLE);
    }

    public void premiumMonthly(View view) {
        // Same sequence as premiumWeekly, applied to the monthly row.
        resetSelection();
        monthlyLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        monthlyTitle.setTextColor(getResources().getColor(R.color.white));
        monthlyDesc.setTextColor(getResources().getColor(R.color.white));
        monthlyIcon.setVisibility(View.VISIBLE);
    }

    public void premiumAnnual(View view) {
        // Same sequence as premiumWeekly, applied to the annual row.
        resetSelection();
        annualLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        annualTitle.setTextColor(getResources().getColor(R.color.white));
        annualDesc.setTextColor(getResources().getColor(R.color.white));
        annualIcon.setVisibility(View.VISIBLE);
    }

    public void restorePremiumPurchase(View view) {}

    /**
     * Removes every row background and hides all three icons. Text turns white when isNightMode is
     * true and colorSecondary otherwise. isNightMode is read on each call, so each tap uses its
     * value at that moment.
     */
    public final void resetSelection() {
        weeklyLayout.setBackground(null);
        monthlyLayout.setBackground(null);
        annualLayout.setBackground(null);

        if (isNightMode) {
            weeklyTitle.setTextColor(getResources().getColor(R.color.white));
            monthlyTitle.setTextColor(getResources().getColor(R.color.white));
            annualTitle.setTextColor(getResources().getColor(R.color.white));

            weeklyDesc.setTextColor(getResources().getColor(R.color.white));
            monthlyDesc.setTextColor(getResources().getColor(R.color.white));
            annualDesc.setTextColor(getResources().getColor(R.color.white));
        } else {
            weeklyTitle.setTextColor(getResources().getColor(R.color.colorSecondary));
            monthlyTitle.setTextColor(getResources().getColor(R.color.colorSecondary));
            annualTitle.setTextColor(getResources().getColor(R.color.colorSecondary));

            weeklyDesc.setTextColor(getResources().getColor(R.color.colorSecondary));
            monthlyDesc.setTextColor(getResources().getColor(R.color.colorSecondary));
            annualDesc.setTextColor(getResources().getColor(R.color.colorSecondary));
        }

        // GONE rather than INVISIBLE, so hidden icons take no layout space.
        weeklyIcon.setVisibility(View.GONE);
        monthlyIcon.setVisibility(View.GONE);
        annualIcon.setVisibility(View.GONE);
    }
}
