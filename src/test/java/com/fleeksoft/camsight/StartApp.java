/*
 * Launches the app through Jobs.start and prints, without asserting anything, the home activity's
 * class name, the selected bottom tab and each home card's first text. The output only depends on
 * the three card ids listed and on the navigation's current selection.
 */
package com.fleeksoft.camsight;

import android.support.v7.widget.CardView;
import android.widget.TextView;

import com.fleeksoft.camsight.ui.HomeActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start (README): launches the app from its launcher and prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        HomeActivity home = Jobs.start();
        BottomNavigationViewEx navigation = home.findViewById(R.id.navigation);
        System.out.println("Activity: " + home.getClass().getSimpleName());
        System.out.println("Selected tab: " + navigation.getMenu().findItem(navigation.getSelectedItemId()).getTitle());
        // Each card's first child must be a TextView, or the cast fails.
        for (int card : new int[]{R.id.imgLabelCardView, R.id.faceChange, R.id.celebrityFaceCard}) {
            CardView view = home.findViewById(card);
            System.out.println("Card: " + ((TextView) view.getChildAt(0)).getText());
        }
    }
}
