/*
 * Hosts the app's main screen: a five-item bottom navigation bar over a four-page ViewPager that
 * holds the search, profile, category and home fragments, while the basket item opens ActBasket
 * instead of a page. Taps on the bar go to Chenge_Fragment, which records the chosen item id in
 * the static State_Frg_Curent, moves the pager to the matching page and recolours the bar through
 * SetColorBtn. onCreate must run findview, then Listener, then Prepare, because the later steps
 * use the views and models that findview creates. Back presses and activity results are routed by
 * State_Frg_Curent and the fragment fields.
 */
package com.mivanix.FeaturesZone.MainPage.Views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dayanstyle.R;
import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.etebarian.meowbottomnavigation.MeowBottomNavigationCell;
import com.mivanix.AppSetting.App_Setting;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.pager.CustomViewPager;
import com.mivanix.FeaturesZone.Language.Helper.MyDirection;
import com.mivanix.FeaturesZone.MainPage.Views.Frg.Frg_Main_Category;
import com.mivanix.FeaturesZone.MainPage.Views.Frg.Frg_Main_Home;
import com.mivanix.FeaturesZone.MainPage.Views.Frg.Frg_Main_Pfile;
import com.mivanix.FeaturesZone.MainPage.Views.Frg.Frg_Main_Search;
import com.mivanix.FeaturesZone.Order.Views.ActBasket;

import java.util.ArrayList;

public class Act_NavigationButtom extends AppCompatActivity {
    private Pref pref;
    private App_Setting setting;
    MeowBottomNavigation.Model basket, cats, home, search, profile;
    MeowBottomNavigation bottomNavigation;
    /**
     * Static, so it outlives this activity instance in the same process, and Prepare reopens
     * whichever item was last chosen; it starts at 5, which is ID_home.
     */
    public static int State_Frg_Curent = 5;
    Context context;
    MyDirection dir;
    CustomViewPager viewPager;

    /**
     * Built once with this activity and handed out by ViewPagerAdapter.getItem. After a rotation
     * or process restore the pager reuses the restored pages instead, and onCreate points these
     * fields at them, so they are always the pages the pager shows.
     */
    Frg_Main_Home Frg_home = new Frg_Main_Home(this);
    Frg_Main_Category Frg_category = new Frg_Main_Category(this);
    Frg_Main_Pfile Frg_pfile = new Frg_Main_Pfile(this);
    Frg_Main_Search Frg_search = new Frg_Main_Search();

    /**
     * These ids are both the MeowBottomNavigation item ids and the keys Chenge_Fragment and
     * SetColorBtn switch on; they are not pager positions, so home is id 5 but page 3.
     */
    private static final int ID_profile = 1;
    private static final int ID_search = 2;
    private static final int ID_basket = 3;
    private static final int ID_Cats = 4;
    private static final int ID_home = 5;

    // Keeps the bottom navigation colours in sync with the visible page
    ViewPager.OnPageChangeListener Listener_Pageview = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Turns a page position back into an item id, the inverse of the mapping in
        // Chenge_Fragment: 0 search, 1 profile, 2 category, 3 home.
        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                SetColorBtn(ID_search);


            } else if (position == 1) {
                SetColorBtn(ID_profile);


            } else if (position == 2) {
                SetColorBtn(ID_Cats);


            } else if (position == 3) {
                SetColorBtn(ID_home);


            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, which restores any saved fragments, and before any of
        // the fragment fields is read, so later calls such as onBackPressed reach the restored
        // instances.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Frg_Main_Home) {
                Frg_home = (Frg_Main_Home) fragment;
            } else if (fragment instanceof Frg_Main_Category) {
                Frg_category = (Frg_Main_Category) fragment;
            } else if (fragment instanceof Frg_Main_Pfile) {
                Frg_pfile = (Frg_Main_Pfile) fragment;
            } else if (fragment instanceof Frg_Main_Search) {
                Frg_search = (Frg_Main_Search) fragment;
            }
        }
        dir = new MyDirection(this);
        // The Context returned here is the one used for the preferences, the count typeface and
        // the basket Intent, not the activity itself.
        context = dir.Init();
        pref = new Pref(context);
        // setting must be built before findview and SetColorBtn, which read the tab bar colours
        // from it.
        setting = new App_Setting(pref.GetValue("pref_jsonsetting", ""));
        // status bar colour
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The stored colour has no leading '#', so one is prepended; a stored value that
            // Color.parseColor cannot read throws IllegalArgumentException and stops onCreate.
            window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The light-status-bar flag gives dark status bar icons, and is applied only from
                // API 23, where that flag exists.
                if (App_Setting.ColorStatusbarIsLight(getBaseContext())) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
        // The layout must be set before findview looks up the navigation bar and the pager.
        setContentView(R.layout.act_navigation_buttom);
        findview();
        Listener();
        Prepare();


    }

    /**
     * The listener is added only after the first Chenge_Fragment call, so the initial
     * setCurrentItem does not also go through Listener_Pageview.
     */
    private void Prepare() {
        // Marks the basket item as selected in the bar; the visible page is still decided by the
        // following Chenge_Fragment call.
        bottomNavigation.show(ID_basket, true);
        Chenge_Fragment(State_Frg_Curent);
        viewPager.addOnPageChangeListener(Listener_Pageview);
    }

    private void Listener() {
        bottomNavigation.setOnClickMenuListener(new MeowBottomNavigation.ClickListener() {
            @Override
            public void onClickItem(MeowBottomNavigation.Model item) {

                // The basket id has no case here, so a normal click on it changes no page; only
                // the reselect handler below opens the basket.
                switch (item.getId()) {
                    case ID_home:
                        Chenge_Fragment(ID_home);
                        break;

                    case ID_Cats:
                        Chenge_Fragment(ID_Cats);
                        break;

                    case ID_profile:
                        Chenge_Fragment(ID_profile);
                        break;

                    case ID_search:
                        Chenge_Fragment(ID_search);
                        break;
                }

            }
        });

        bottomNavigation.setOnShowListener(new MeowBottomNavigation.ShowListener() {
            @Override
            public void onShowItem(MeowBottomNavigation.Model item) {


            }
        });
        // The same id-to-page switch as the click handler, plus the basket case.
        bottomNavigation.setOnReselectListener(new MeowBottomNavigation.ReselectListener() {
            @Override
            public void onReselectItem(MeowBottomNavigation.Model item) {
                // detach the page listener while switching, re-attach afterwards
                viewPager.removeOnPageChangeListener(Listener_Pageview);

                // With the page listener detached, the colours set by Chenge_Fragment are the only
                // recolouring for this tap.
                switch (item.getId()) {
                    case ID_home:
                        Chenge_Fragment(ID_home);
                        break;


                    case ID_Cats:
                        Chenge_Fragment(ID_Cats);
                        break;
                    case ID_search:
                        Chenge_Fragment(ID_search);
                        break;
                    case ID_profile:
                        Chenge_Fragment(ID_profile);
                        break;
                    case ID_basket:
                        // Uses the context from MyDirection.Init as the Intent's context; the
                        // pager and State_Frg_Curent are left unchanged.
                        startActivity(new Intent(context, ActBasket.class));
                        break;

                }
                // Re-added even after the basket branch, so the listener is never left detached.
                viewPager.addOnPageChangeListener(Listener_Pageview);

            }
        });

    }

    /**
     * Also creates the home, cats, basket, search and profile models that SetColorBtn later reads,
     * so it must run before any Chenge_Fragment call.
     */
    private void findview() {
        bottomNavigation = findViewById(R.id.act_navigathion_buttom_bottomNavigation);
        bottomNavigation.setCountTypeface(Pref.GetFontApp(context));
        // style
        int int_COLOR_GENERAL_TABBAR_BG = setting.GetColor("COLOR_GENERAL_TABBAR_BG", "ff0000");
        // The same tab bar colour is used for the bar background and for the count badge
        // background.
        bottomNavigation.setBackgroundBottomColor(int_COLOR_GENERAL_TABBAR_BG);
        bottomNavigation.setCountBackgroundColor(int_COLOR_GENERAL_TABBAR_BG);
        {
            home = new MeowBottomNavigation.Model(ID_home, R.drawable.ic_home24_new);
            // setCount is given the item's label string rather than a number; basket is the only
            // item that gets none.
            home.setCount(getBaseContext().getResources().getString(R.string.main_page));

            cats = new MeowBottomNavigation.Model(ID_Cats, R.drawable.ic_category24_new);
            cats.setCount(getBaseContext().getResources().getString(R.string.category));


            basket = new MeowBottomNavigation.Model(ID_basket, R.drawable.ic_basket24_new);

            profile = new MeowBottomNavigation.Model(ID_profile, R.drawable.ic_person24_new);
            profile.setCount(getBaseContext().getResources().getString(R.string.mainpage_str_pfile));
            search = new MeowBottomNavigation.Model(ID_search, R.drawable.ic_search_black_24dp);
            search.setCount(getResources().getString(R.string.search));


        }
        //Add model to bottomNavigation
        bottomNavigation.add(home);
        // The order of these add calls is what SetColorBtn relies on for cell indexes: 0 home, 1
        // cats, 2 basket, 3 search, 4 profile.
        bottomNavigation.add(cats);
        bottomNavigation.add(basket);
        bottomNavigation.add(search);
        bottomNavigation.add(profile);
//Pageview
        viewPager = findViewById(R.id.act_navigathion_buttom_pager);

        viewPager.setPagingEnabled(false);
        // A limit of 4 with only 4 pages keeps every page alive, so each fragment keeps its state
        // while the user switches items.
        viewPager.setOffscreenPageLimit(4);

        // Set last, after the pager is found and configured.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));

    }

    /**
     * Colours the cell for the given id with the selected colour and the other four with the text
     * colour, and sets the bar's circle and selected icon colours every time.
     */
    void SetColorBtn(int id) {

        // Any id without a branch below, such as ID_basket, falls back to home, so the home cell
        // is highlighted.
        int Id_Used = home.getId();
        if (id == ID_home) {
            Id_Used = home.getId();
        } else if (id == ID_Cats) {
            Id_Used = cats.getId();

        } else if (id == ID_profile) {
            Id_Used = profile.getId();
        } else if (id == ID_search) {
            Id_Used = search.getId();
        }
        ArrayList<MeowBottomNavigationCell> listcell = bottomNavigation.getCells();
        {
            // Both colour strings are read from the settings without a '#', which is added here;
            // the defaults have eight and six hex digits.
            String str_COLOR_GENERAL_TABBAR_BG_SEL = "#" + setting.GetValue("COLOR_GENERAL_TABBAR_SEL", "95ffffff");
            String str_COLOR_GENERAL_TABBAR_TXT = "#" + setting.GetValue("COLOR_GENERAL_TABBAR_TXT", "ffffff");
            bottomNavigation.setCircleColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_BG_SEL));
            bottomNavigation.setSelectedIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
            // Example: id ID_Cats (4) gives Id_Used 4, so cell 1 gets the selected colour and
            // cells 0, 2, 3 and 4 get the text colour; the basket cell 2 always gets the text
            // colour.
            switch (Id_Used) {
                case ID_home:
                    listcell.get(0).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_BG_SEL));
                    listcell.get(0).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_BG_SEL));

                    listcell.get(3).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(3).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));


                    listcell.get(2).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(2).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));

                    listcell.get(1).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(1).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));

                    listcell.get(4).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(4).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    break;


                case ID_Cats:
                    listcell.get(1).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_BG_SEL));
                    listcell.get(1).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_BG_SEL));

                    listcell.get(0).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(0).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));


                    listcell.get(2).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(2).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));

                    listcell.get(3).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(3).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));

                    listcell.get(4).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(4).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));

                    break;
                case ID_profile:
                    listcell.get(4).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_BG_SEL));
                    listcell.get(4).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_BG_SEL));

                    listcell.get(0).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(0).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));


                    listcell.get(2).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(2).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));

                    listcell.get(1).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(1).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));

                    listcell.get(3).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(3).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));

                    break;
                case ID_search:
                    listcell.get(3).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_BG_SEL));
                    listcell.get(3).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_BG_SEL));

                    listcell.get(0).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(0).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));


                    listcell.get(2).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(2).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));

                    listcell.get(1).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(1).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));

                    listcell.get(4).setCountTextColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    listcell.get(4).setDefaultIconColor(Color.parseColor(str_COLOR_GENERAL_TABBAR_TXT));
                    break;
            }


        }
    }

    /**
     * Example: Chenge_Fragment(ID_profile) stores 1 in State_Frg_Curent, shows page 1 and
     * highlights cell 4; it does not change which item the bar itself shows as selected.
     */
    public void Chenge_Fragment(int ID) {
        // Stored before the page check, so an id without a page, such as ID_basket, is still
        // recorded as the current state.
        State_Frg_Curent = ID;

        {
            // An id with no branch here leaves the pager on its current page.
            if (ID == ID_home) {
                viewPager.setCurrentItem(3);

            } else if (ID == ID_Cats) {
                viewPager.setCurrentItem(2);

            } else if (ID == ID_profile) {
                viewPager.setCurrentItem(1);

            } else if (ID == ID_search) {
                viewPager.setCurrentItem(0);

            }
        }
        // Recolours even when setCurrentItem changed nothing, so the colours always follow the
        // requested id.
        SetColorBtn(ID);

    }

    /**
     * Only the home item leaves the activity with the default back behaviour; every other item
     * goes back to home first.
     */
    @Override
    public void onBackPressed() {
        if (State_Frg_Curent == ID_Cats) {
            // The category page handles back itself while its parentStack holds more than one
            // entry; at one or fewer the user is sent to home.
            if (Frg_category.parentStack.size() > 1) {
                Frg_category.onBackPressed();

            } else {
                Chenge_Fragment(ID_home);

            }
        } else if (State_Frg_Curent == ID_search) {
            // The search fragment is told about the back press, and the activity then goes to home
            // in every case.
            Frg_search.onBackPressed();
            Chenge_Fragment(ID_home);


        } else if (State_Frg_Curent == ID_home) {

            super.onBackPressed();
        } else {
            // Covers profile, and any other stored id, such as ID_basket.
            Chenge_Fragment(ID_home);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The search fragment is given the result directly, before the default handling in super.
        Frg_search.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pages are built from the activity's fragment fields, so the positions here must match those
     * in Chenge_Fragment and Listener_Pageview.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return Frg_search;
                case 1:
                    return Frg_pfile;
                case 2:
                    return Frg_category;
                case 3:
                    return Frg_home;
            }
            // Not reached while getCount returns 4, since the pager asks only for positions 0 to
            // 3.
            return null;
        }


        @Override
        public int getCount() {
            // Four pages for five bar items, because the basket opens an activity and has no page.
            return 4;
        }
    }

}
