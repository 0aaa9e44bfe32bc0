/*
 * Hosts three fragments in a ViewPager and keeps it in step with a RadioGroup tab bar in both
 * directions. Checking a tab moves the pager to that tab's child index, and a swipe checks the
 * radio button at the page's position. The order of fragments in the list therefore has to match
 * the order of RadioButton children in the layout.
 */
package galsabex.showdo.topic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.main.adapter.FragmentAdapter;
import galsabex.showdo.topic.fragment.MostHeatDiscoveryFragment;
import galsabex.showdo.topic.fragment.MostNewDiscoveryFragment;
import galsabex.showdo.topic.fragment.StrollAroundDiscoveryFragment;

/**
 * 每日必看：最新（type 1）、最热（type 2）、随便逛逛（type 3）三页，各页经 getParamMap 请求
 * index/get_topic_newfind_list。
 */
public class NewDiscoveryActivity extends ShowBaseActivity {
    private ViewPager new_discovery_vp;
    private RadioGroup new_discovery_tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_discovery);
        ((TextView) findViewById(R.id.head_name)).setText("每日必看");
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        new_discovery_vp = (ViewPager) findViewById(R.id.new_discovery_vp);
        new_discovery_tab = (RadioGroup) findViewById(R.id.new_discovery_tab);
        // The position in this list is the page index and must line up with the tab children.
        // Reordering one without the other makes the tabs open the wrong pages.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MostNewDiscoveryFragment());
        fragments.add(new MostHeatDiscoveryFragment());
        fragments.add(new StrollAroundDiscoveryFragment());
        new_discovery_vp.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // With three pages and a limit of 2, the other two pages are always within range of the
        // current one. All three fragments stay created, so switching tabs does not rebuild them.
        new_discovery_vp.setOffscreenPageLimit(2);
        new_discovery_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The page index comes from the checked view's position among the group's
                // children. The group must hold only the three buttons, in page order; checking
                // the third child gives index 2, the third fragment.
                new_discovery_vp.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // Checking the button fires the tab listener, which sets the page that is already shown.
        // That does not select a new page, so the two listeners do not loop.
        new_discovery_vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) new_discovery_tab.getChildAt(position)).setChecked(true);
            }
        });
    }
}
