/*
 * Supplies a ViewPager2 with fragments from a list handed in after construction. The page count is
 * the list size, or zero while no list is set. Each position returns the list's fragment at that
 * index.
 */
package cn.aldevia.biz.employee.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class MainFragmentAdapter extends FragmentStateAdapter {

    private List<Fragment> mFragments;

    public MainFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setFragments(List<Fragment> fragments) {
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return this.mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.mFragments != null ? this.mFragments.size() : 0;
    }
}
