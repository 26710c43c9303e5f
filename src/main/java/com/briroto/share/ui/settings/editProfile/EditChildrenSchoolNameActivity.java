package com.briroto.share.ui.settings.editProfile;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.gsonbean.result.ChooseGradResult;
import com.briroto.share.network.gsonbean.result.RegionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The child's grade and school, one page at a time: grade, province, city, district, school.
 * SchoolFragment saves the choice and closes this screen with RESULT_OK.
 */
public class EditChildrenSchoolNameActivity extends BaseActivity {
    /**
     * These numbers index PAGE_TITLES and pageRid and are mapped by pageFragment. They must stay 0
     * to 4 and in this order.
     */
    static final int PAGE_GRADE = 0;
    static final int PAGE_PROVINCE = 1;
    static final int PAGE_CITY = 2;
    static final int PAGE_DISTRICT = 3;
    static final int PAGE_SCHOOL = 4;
    private static final int[] PAGE_TITLES = {R.string.choose_grade, R.string.choose_province,
            R.string.choose_city, R.string.choose_district, R.string.choose_school};

    List<ChooseGradResult.Data> gradeList = new ArrayList<>();
    List<RegionResult.Data> chooseRegionList = new ArrayList<>();
    List<RegionResult.Data> regionList = new ArrayList<>();
    Map<String, String> selectionMap = new HashMap<>();

    private boolean regionCached;
    private int regionRid;
    /**
     * Stays -1 until onCreate opens the grade page. Index-based calls made before then throw.
     */
    private int currentPage = -1;
    private int gradeType;
    /** The parent rid each page lists; page p's tap sets the entry of page p + 1. */
    private final int[] pageRid = new int[PAGE_SCHOOL + 1];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_children_school_name);
        setCurrentPage(PAGE_GRADE);
    }

    /**
     * School stage of a grade name: 3 senior high, 2 junior high, 1 primary.
     */
    static int gradeTypeOf(String grade) {
        // null gives 0, a type no name can yield. An empty name gives 1.
        if (grade == null) {
            return 0;
        }
        // The first prefix is tested before the second. Any other name is type 1.
        if (grade.startsWith("高")) {
            return 3;
        }
        if (grade.startsWith("初")) {
            return 2;
        }
        return 1;
    }

    public boolean isRegionCached() {
        return regionCached;
    }

    public void setRegionCached(boolean regionCached) {
        this.regionCached = regionCached;
    }

    /**
     * The parent rid of the regions (or the district of the schools) the current page lists.
     */
    public int getCurrentRid() {
        // Throws while no page is open, because currentPage is still -1.
        return pageRid[currentPage];
    }

    void setNextRid(int rid) {
        // Valid only on pages 0 to 3. On the school page currentPage + 1 is 5, past the end of
        // pageRid.
        pageRid[currentPage + 1] = rid;
    }

    public int getRegionRid() {
        return regionRid;
    }

    /**
     * The picked district: the school page lists its schools.
     */
    public void setRegionRid(int rid) {
        regionRid = rid;
        // Also fills the school page's entry, so getCurrentRid there returns the district.
        pageRid[PAGE_SCHOOL] = rid;
    }

    public int getGradeType() {
        return gradeType;
    }

    void setGradeType(int gradeType) {
        this.gradeType = gradeType;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        // page must be 0 to 4, since PAGE_TITLES has five entries.
        setTitle(PAGE_TITLES[page]);
        // replace drops the previous page, so each visit builds a fresh fragment that loads again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.school_page_container, pageFragment(page))
                .commit();
    }

    private Fragment pageFragment(int page) {
        switch (page) {
            case PAGE_GRADE:
                return new ChooseGradFragment();
            case PAGE_PROVINCE:
                return ChooseFragment.newInstance("province");
            case PAGE_CITY:
                return ChooseFragment.newInstance("city");
            case PAGE_DISTRICT:
                return new SchoolRegionFragment();
            default:
                // Any page number other than 0 to 3 gets the school page.
                return new SchoolFragment();
        }
    }

    /**
     * Back goes to the previous page; the district page comes back from its cached list.
     */
    @Override
    public void onBackPressed() {
        // On the grade page, Back closes the activity without RESULT_OK.
        if (currentPage > PAGE_GRADE) {
            if (currentPage == PAGE_SCHOOL) {
                // Only leaving the school page sets the flag. Back from the other pages leaves it
                // unchanged.
                setRegionCached(true);
            }
            setCurrentPage(currentPage - 1);
        } else {
            super.onBackPressed();
        }
    }
}
