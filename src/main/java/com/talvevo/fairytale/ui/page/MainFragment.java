/*
 * Runs the app's main screen: a bottom bar whose items switch between child tab fragments, and a
 * centre button that mirrors and controls playback in the shared PlayerManager. Tab fragments are
 * made lazily by reflection from TabConfig class names, reused by tag from the child
 * FragmentManager after recreation, and shown or hidden in one transaction. The selected index is
 * kept in saved state. onViewCreated registers push aliases, sets up the tab arrays and shows a
 * tab before it builds the bar. It then observes player state for the centre button and base info,
 * which may open an update dialog.
 */
package com.talvevo.fairytale.ui.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.CircleImageView;
import com.luseen.spacenavigation.SpaceItem;
import com.talvevo.fairytale.App;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.about.AppInfoViewModel;
import com.talvevo.fairytale.bridge.about.MessageViewModel;
import com.talvevo.fairytale.data.bean.BaseInfoFactory;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.FragmentMainBinding;
import com.talvevo.fairytale.ui.animator.PlayerRotationAnimator;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.talvevo.fairytale.ui.page.book.PlayFragment;
import com.talvevo.fairytale.ui.page.navigate.SortFragment;
import com.talvevo.fairytale.ui.page.navigate.StoryFragment;
import com.talvevo.fairytale.ui.page.navigate.WantFragment;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.ui.dialog.UpdateDialog;

import com.bumptech.glide.Glide;
import modules.core.base.ui.navigation.AppRouter;
import modules.core.base.utils.PreferenceUtils;
import e.q.a.i.AppConfig;
import modules.feature.main.config.TabConfig;
import app.player.PlaybackProgress;
import app.player.PlayerManager;
import com.luseen.spacenavigation.SpaceOnClickListener;
import modules.feature.main.utils.DateUtils;

import java.util.Date;

public class MainFragment extends BaseFragment {

    /**
     * tags, fragmentClassNames and fragments are parallel arrays indexed by tab position; each tag
     * is also the FragmentManager tag, and showTab compares it with class simple names to pick the
     * analytics page.
     */
    public String[] tags;
    public String[] fragmentClassNames;
    /**
     * Cache of tab fragments; a null slot is filled by createFragment, or by showTab from an
     * existing child with the same tag.
     */
    public Fragment[] fragments;
    /**
     * Index of the visible tab; saved under LAST_PAGE_INDEX and read back in onViewCreated,
     * otherwise the int default 0.
     */
    public int currentIndex;

    public FragmentMainBinding binding;

    public AppInfoViewModel appInfoViewModel;

    /**
     * Views of the centre button; both stay null until the bottom bar inflates it, which is why
     * the player observers test them before use.
     */
    public AppCompatImageView statusIcon;
    public CircleImageView circleCover;

    /**
     * Name of the analytics page now open, or null for a tab that is not tracked; showTab ends a
     * page only when this is non-empty.
     */
    public String currentPageName = "HOME";

    /**
     * Returns the cached fragment for index, or makes one from the class named at that index with
     * its no-argument constructor and caches it. If reflection fails, the stack trace is printed
     * and null is cached and returned.
     */
    public final Fragment createFragment(Integer index) {
        if (fragments[index] != null) {
            return fragments[index];
        }
        Fragment fragment = null;
        String className = fragmentClassNames[index];
        try {
            fragment = (Fragment) Class.forName(className).newInstance();
        } catch (IllegalAccessException | java.lang.InstantiationException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        fragments[index] = fragment;
        return fragments[index];
    }

    /**
     * Builds one transaction that adds or shows the target tab and hides every other created tab.
     * It commits with commitAllowingStateLoss, so a switch after state has been saved does not
     * throw.
     */
    public final void showTab(int index) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        if (fragments[index] == null) {
            // The array is new after recreation, but the child FragmentManager may have restored
            // the fragment; reusing it by tag avoids adding a second copy.
            Fragment existedTab = getChildFragmentManager().findFragmentByTag(tags[index]);
            if (existedTab == null) {
                fragments[index] = createFragment(index);
                fragmentTransaction.add(R.id.child_fragment_container, fragments[index], tags[index]);
            } else {
                fragments[index] = existedTab;
                fragmentTransaction.show(fragments[index]);
            }
        } else {
            fragmentTransaction.show(fragments[index]);
        }

        // The previous page is ended before a new one starts, so start and end calls stay paired.
        if (!TextUtils.isEmpty(currentPageName)) {
            MobclickAgent.onPageEnd(currentPageName);
        }

        // Only the story and sort tabs are tracked. For example, picking the third tab sets
        // currentPageName to null, so the next switch skips onPageEnd.
        if (tags[index].equals(StoryFragment.class.getSimpleName())) {
            currentPageName = "HOME";
            MobclickAgent.onPageStart(currentPageName);
        } else if (tags[index].equals(SortFragment.class.getSimpleName())) {
            currentPageName = "SORT";
            MobclickAgent.onPageStart(currentPageName);
        } else {
            currentPageName = null;
        }

        currentIndex = index;

        // Slots still null belong to tabs never opened and have nothing to hide.
        for (int i = 0, size = tags.length; i < size; i++) {
            if (i != index && fragments[i] != null) {
                fragmentTransaction.hide(fragments[i]);
            }
        }

        fragmentTransaction.commitAllowingStateLoss();
    }


    public PlayerRotationAnimator rotationAnimator;

    /**
     * Loads the current book's cover into the centre button; getBook() is dereferenced with no
     * null check, so a book must be present.
     */
    public final void loadBookCover() {
        Glide.with(circleCover.getContext())
                .load(PlayerManager.getInstance().getBook().getBookCoverUrl())
                .into(circleCover);
    }

    /**
     * Hides the status icon when there is no book, then drives the icon and the cover rotation
     * from the paused state. When paused with no book, icon and animator are left as they are.
     */
    public final void updatePlayButton() {
        statusIcon.setVisibility(PlayerManager.getInstance().hasBook() ? View.VISIBLE : View.GONE);
        if (!PlayerManager.getInstance().isPaused()) {
            // 播放中显示stop icon
            statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_stop));
            if (rotationAnimator.isPaused()) {
                rotationAnimator.resume();
            } else {
                rotationAnimator.restart();
            }
        } else {
            if (PlayerManager.getInstance().getBook() != null) {
                // 暂停中显示play icon
                statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_play));
                rotationAnimator.pause();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //消息盒子
        MessageViewModel messageViewModel = ViewModelProviders.of(activity).get(MessageViewModel.class);
        // Scoped to the host activity, so this instance is shared with other fragments of the same
        // activity.
        appInfoViewModel = ViewModelProviders.of(activity).get(AppInfoViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main, container, false);
        binding = FragmentMainBinding.bind(root);
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onViewCreated reopen the same tab after recreation.
        outState.putInt("LAST_PAGE_INDEX", currentIndex);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.getWindow().getDecorView().setBackground(new ColorDrawable(Color.WHITE));

        // The static sequence is raised before each alias request, so each request in a process
        // gets a new number; both push clients use the stored MOBILE value as alias.
        AppConfig.aliasSequence++;
        JPushInterface.setAlias(activity.getApplicationContext(), AppConfig.aliasSequence, AppConfig.getString("MOBILE"));
        MiPushClient.setAlias(activity.getApplicationContext(), AppConfig.getString("MOBILE"), null);

        tags = TabConfig.TAGS;
        fragmentClassNames = TabConfig.FRAGMENT_CLASS_NAMES;
        // A new empty cache each time the view is created; children that already exist are picked
        // up by tag in showTab.
        fragments = new Fragment[tags.length];

        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("LAST_PAGE_INDEX");
        }

        rotationAnimator = new PlayerRotationAnimator();
        getLifecycle().addObserver(rotationAnimator);

        // Must follow the array setup above, since showTab indexes tags, fragments and
        // fragmentClassNames.
        showTab(currentIndex);

        //custom center view
        binding.bottomBar.setLoadCenterButton(() -> {
            // The bar calls this to build its centre view; here statusIcon and circleCover are
            // captured for later use by the observers and updatePlayButton.
            View centerButton = LayoutInflater.from(binding.bottomBar.getContext())
                    .inflate(R.layout.layout_player_fab, null);

            statusIcon = centerButton.findViewById(R.id.iv_status);
            circleCover = centerButton.findViewById(R.id.iv_circle);
            circleCover.setBorderWidth(2);
            circleCover.setBorderColor(getResources().getColor(R.color.color_light_gray));

            // Without a book the icon starts hidden and the cover falls back to a bundled
            // drawable.
            if (!PlayerManager.getInstance().hasBook()) {
                statusIcon.setVisibility(View.GONE);
            }

            if (PlayerManager.getInstance().getBook() != null) {
                Glide.with(circleCover.getContext())
                        .load(PlayerManager.getInstance().getBook().getBookCoverUrl()).into(circleCover);
            } else {
                Glide.with(circleCover.getContext())
                        .load(R.drawable.fab_play_small).dontAnimate()
                        .into(circleCover);
            }

            // The animator is bound to the cover here, before updatePlayButton can pause, resume
            // or restart it.
            rotationAnimator.prepareRotation(circleCover);

            // Only a playing state is applied now; otherwise the button keeps its initial look
            // until the paused LiveData delivers a value.
            if (PlayerManager.getInstance().isPlaying()) {
                updatePlayButton();
            }

            return centerButton;
        });

        // The click listener passes an item's index straight to showTab, so this order must match
        // the order of TabConfig.TAGS.
        binding.bottomBar.addSpaceItem(new SpaceItem(R.id.navigation_first, getString(R.string.story), R.drawable.bottom_icon_story));
        binding.bottomBar.addSpaceItem(new SpaceItem(R.id.navigation_second, getString(R.string.sort), R.drawable.bottom_icon_sort));
        binding.bottomBar.addSpaceItem(new SpaceItem(R.id.navigation_third, getString(R.string.want_to_listen), R.drawable.bottom_icon_want));
        binding.bottomBar.addSpaceItem(new SpaceItem(R.id.navigation_forth, getString(R.string.mine), R.drawable.bottom_icon_mine));

        //bottom navigation callback
        binding.bottomBar.setSpaceOnClickListener(new SpaceOnClickListener() {

            @Override
            public void onItemReselected(int itemIndex, String itemName) {

            }

            @Override
            public void onCentreButtonClick() {
                // If playback has not started yet, meaning there is no progress or the time is
                // empty or "00:00", it calls requestUrlLoad and then play. The player page opens
                // either way.
                if (PlayerManager.getInstance().hasBook()) {
                    if (!PlayerManager.getInstance().isPlaying()) {
                        PlaybackProgress playProgress = PlayerManager.getInstance().getProgressLiveData().getValue();
                        if (playProgress == null || TextUtils.isEmpty(playProgress.getPositionText())
                                || playProgress.getPositionText().equals("00:00")) {
                            PlayerManager.getInstance().requestUrlLoad();
                        }
                        PlayerManager.getInstance().play();
                    }
                    AppRouter.getInstance().push(MainFragment.this, new PlayFragment());
                } else {
                    showShortToast(getString(R.string.nothing_to_play));
                }
            }

            @Override
            public void onItemClick(int itemIndex, String itemName) {

                showTab(itemIndex);

                if (itemIndex == 1) {
                    MobclickAgent.onEvent(getContext(), "select_sort_page");
                    // Looks the tab up by its tag; when no fragment is found, no refresh runs.
                    Fragment fragment = getChildFragmentManager().findFragmentByTag(SortFragment.class.getSimpleName());
                    if (fragment != null) {
                        ((SortFragment) fragment).refreshIfLoaded();
                    }
                }

                if (itemIndex == 2) {
                    Fragment fragment = getChildFragmentManager().findFragmentByTag(WantFragment.class.getSimpleName());
                    if (fragment != null) {
                        ((WantFragment) fragment).reloadIfLoaded();
                    }
                }

            }
        });

        // Both observers follow this fragment's lifecycle and do nothing until the centre button
        // has been inflated.
        PlayerManager.getInstance().getNowPlayingLiveData().observe(this, book -> {
            if (circleCover != null && statusIcon != null) {
                loadBookCover();
            }
        });

        PlayerManager.getInstance().getPausedLiveData().observe(this, state -> {
            if (circleCover != null && statusIcon != null) {
                updatePlayButton();
            }
        });

        appInfoViewModel.getBaseInfoBean().observe(this, baseInfoBean -> {
            ResultFactory.BaseInfoResult baseInfoResult = baseInfoBean.getResult();
            // The result is stored app-wide before the version check, which can return early.
            App.getInstance().setBaseInfo(baseInfoResult);

            BaseInfoFactory.VersionInfoVo versionInfoVo = baseInfoResult.getVersionInfoVo();

            long updateTime = PreferenceUtils.getInstance().getLong("FIRST_UPDATE_TIME", 0L);
            // The version is compared part by part as numbers, so "2.0.10" counts as higher than
            // "2.0.6". A newer version shows the dialog if FIRST_UPDATE_TIME was never stored, or
            // if more than 6 days have passed since it was stored.
            if (isNewerVersion(versionInfoVo.getVersion(), "2.0.6")) {
                UpdateDialog updateDialog;
                if (updateTime == 0) {
                    updateDialog = new UpdateDialog(getContext(), versionInfoVo);
                } else if (DateUtils.daysBetween(new Date(updateTime), new Date(System.currentTimeMillis())) > 6) {
                    updateDialog = new UpdateDialog(getContext(), versionInfoVo);
                } else {
                    return;
                }
                // The dialog cannot be closed by touching outside it.
                updateDialog.setCanceledOnTouchOutside(false);
                updateDialog.show();
            }
        });

        // Sent after the observer is attached, so the response reaches it.
        appInfoViewModel.requestBaseInfo();

    }

    /**
     * Compares dotted versions part by part as numbers; a missing part counts as 0 and only the
     * digits of a part are read.
     */
    public static boolean isNewerVersion(String version, String current) {
        // Example: "2.0.10" against "2.0.6" compares 2 with 2, 0 with 0, then 10 with 6 and
        // returns true; "2.0" against "2.0.0" finds all three parts equal and returns false.
        String[] parts = version.split("\\."), currentParts = current.split("\\.");
        for (int i = 0; i < Math.max(parts.length, currentParts.length); i++) {
            int part = versionPart(parts, i), currentPart = versionPart(currentParts, i);
            if (part != currentPart) return part > currentPart;
        }
        return false;
    }

    private static int versionPart(String[] parts, int i) {
        // The leading "0" lets a part with no digits, such as "beta", parse as 0; "6b" becomes
        // "06" and reads as 6.
        return i < parts.length ? Integer.parseInt("0" + parts[i].replaceAll("\\D", "")) : 0;
    }
}
