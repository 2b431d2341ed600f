/*
 * Builds the account page: a title bar with a notification button, a profile header fed by
 * UserInfoViewModel, pay and share buttons, a copyable contact line and a three-column grid of
 * shortcuts that each open a fragment by class name. Navigation goes through AppRouter, which
 * pushes onto the parent fragment. A refresh layout and a NestedScrollView both move the
 * background view viewBg through the shared scrollY and translationLimit, so each listener's
 * result includes the other's last value. The account observer writes login and VIP state into
 * AppConfig, PreferenceUtils and foreverVip, and the pay button reads foreverVip later.
 */
package com.talvevo.fairytale.ui.page.navigate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.kunminx.common.ui.list.space.GridSpacesItemDecoration;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.about.AppInfoViewModel;
import com.talvevo.fairytale.bridge.about.MessageViewModel;
import com.talvevo.fairytale.bridge.mine.UserInfoViewModel;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.FragmentMineBinding;
import com.talvevo.fairytale.ui.adapter.multi.MineGridViewBinder;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.talvevo.fairytale.ui.page.about.ShareFragment;
import com.talvevo.fairytale.ui.page.mine.LoginFragment;
import com.talvevo.fairytale.ui.page.mine.NotifyFragment;
import com.talvevo.fairytale.ui.page.mine.PayFragment;
import com.talvevo.fairytale.ui.page.mine.UserInfoFragment;
import com.umeng.analytics.MobclickAgent;

import modules.core.base.ui.navigation.AppRouter;
import com.toolkit.common.utils.DensityUtils;
import com.toolkit.common.utils.NetworkUtils;
import modules.core.base.utils.PreferenceUtils;
import e.q.a.i.AppConfig;
import app.fairytale.core.config.FragmentClassNames;
import e.q.a.i.PrefKeys;
import app.data.model.AudioInfo;
import app.ui.dialog.ShadowDrawable;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MineFragment extends BaseFragment {

    /**
     * Set in onCreateView from the inflated fragment_mine layout; onViewCreated, its listeners and
     * the account observer all reach views through it.
     */
    public FragmentMineBinding binding;
    public UserInfoViewModel userInfoViewModel;
    public String[] fragmentClassNames;
    public MineGridViewBinder gridViewBinder;
    public MultiTypeAdapter adapter;

    /**
     * scrollY holds the last refresh header or footer offset and translationLimit the clamped
     * scroll of sv; both listeners combine them into viewBg's translation, so each value must be
     * kept current by its own listener.
     */
    public int scrollY = 0;
    public int translationLimit = 0;
    /**
     * Set by the account observer when the account type is FOREVER_VIP; the pay button then shows
     * a toast instead of opening PayFragment.
     */
    public boolean foreverVip = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-scoped view models are shared with the activity's other fragments and outlive a
        // configuration change, which is why onViewCreated can skip reloading account info on a
        // restore.
        AppInfoViewModel appInfoViewModel = ViewModelProviders.of(activity).get(AppInfoViewModel.class);
        userInfoViewModel = ViewModelProviders.of(activity).get(UserInfoViewModel.class);
        ViewModelProviders.of(this).get(MessageViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        binding = FragmentMineBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentClassNames = FragmentClassNames.CLASS_NAMES;
        binding.titleBar.getRoot().setBackgroundColor(getResources().getColor(R.color.color_yellow));
        binding.titleBar.tvTitle.setText(R.string.mine);
        binding.titleBar.ivRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_notify));
        // Pushes onto the parent fragment, the host holding this page; the other navigation in
        // this class works the same way.
        binding.titleBar.ivRight.setOnClickListener(v -> AppRouter.getInstance().push(getParentFragment(), new NotifyFragment()));
        binding.titleBar.backButton.setVisibility(View.GONE);

        // Refresh drags move viewBg with the content: with translationLimit 0, a header pull of
        // offset 40 gives translation 40 and a footer pull of 40 gives -40.
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onFooterMoving(RefreshFooter refreshFooter, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                scrollY = offset;
                binding.viewBg.setTranslationY(-scrollY - translationLimit);
            }

            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                scrollY = offset;
                binding.viewBg.setTranslationY(scrollY - translationLimit);
            }
        });

        // Tracks how far sv has scrolled, up to threshold, into translationLimit, so viewBg rises
        // with the content until it has moved the full threshold distance and then stays put.
        binding.sv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public int lastScrollY = 0;
            // 170 dp converted to pixels; the background follows the scroll only within this
            // range.
            public int threshold = DensityUtil.dp2px(170.0F);
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int currentScrollY, int oldScrollX, int oldScrollY) {
                // Once a previous scroll position reached the threshold, updates stop while the
                // scroll stays beyond it; an event that lands back below 170 updates at once.
                if (lastScrollY < threshold || currentScrollY < threshold) {
                    // After clamping, translationLimit always equals currentScrollY; with a
                    // threshold of 510 px a scroll to 800 gives 510 and a scroll to 300 gives 300.
                    currentScrollY = Math.min(threshold, currentScrollY);
                    translationLimit = currentScrollY > threshold ? threshold : currentScrollY;
                    binding.viewBg.setTranslationY(scrollY - translationLimit);
                }
                // Stores the clamped value, so lastScrollY never exceeds threshold and equals it
                // once the scroll has passed it, which is what the condition above tests.
                lastScrollY = currentScrollY;
            }
        });

        ShadowDrawable.setShadow(binding.roundContainer, getResources().getColor(R.color.white), DensityUtils.dp2px(12.0F), getResources().getColor(R.color.color_yellow_shadow), DensityUtils.dp2px(12.0F), 0, 0);

        binding.btnPay.setOnClickListener(v -> {
            if (foreverVip) {
                showLongToast("你已经是永久VIP,无需重复购买");
            } else {
                // Any PayFragment already held by AppRouter, looked up by its simple class name,
                // is handed to removeFragment before a new one is pushed.
                AppRouter.getInstance().removeFragment(AppRouter.getInstance().findFragment(PayFragment.class.getSimpleName()));
                AppRouter.getInstance().push(getParentFragment(), new PayFragment());
                //umeng
                MobclickAgent.onEvent(getContext(),"UserVip");
            }
        });
        // Opens the invite page and records an analytics event for it.
        binding.btnShare.setOnClickListener(v -> {
            AppRouter.getInstance().push(getParentFragment(), new ShareFragment());
            //umeng
            MobclickAgent.onEvent(getContext(),"UserInvite");
        });
        binding.tvCopyright.setText(getString(R.string.copyright, getString(R.string.qq_code)));
        binding.tvCopyright.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", getString(R.string.qq_code)));
            Toast.makeText(getContext(), R.string.has_copyed_qq, Toast.LENGTH_LONG).show();
        });
        // Opens the profile page when the observed account data has a result; otherwise it needs a
        // network connection to open LoginFragment, and when offline it shows a toast and stays
        // here.
        binding.ivAvatar.setOnClickListener(view1 -> {
            if (userInfoViewModel.getAccountInfo().getValue() != null) {
                if (userInfoViewModel.getAccountInfo().getValue().getResult() != null) {
                    // Without a parent fragment a fresh MineFragment is passed as the host for
                    // push.
                    Fragment parentFragment = getParentFragment() == null ? new MineFragment() : getParentFragment();
                    AppRouter.getInstance().push(parentFragment,
                            UserInfoFragment.newInstance(userInfoViewModel.getAccountInfo().getValue().getResult()));
                    return;
                }
            }
            if (!NetworkUtils.isConnected()) {
                showShortToast(getString(R.string.network_error_c));
                return;
            }
            AppRouter.getInstance().push(getParentFragment(), new LoginFragment());
        });

        // The adapter picks MineGridViewBinder for every AudioInfo item, the only type registered
        // here.
        adapter = new MultiTypeAdapter();
        gridViewBinder = new MineGridViewBinder();
        adapter.register(AudioInfo.class, gridViewBinder);
        // Each grid item opens the fragment class it names, see createFragment.
        gridViewBinder.setListener((holder, entry) -> AppRouter.getInstance().push(getParentFragment(), createFragment(entry.getFragmentClassName())));
        // Three columns, so the eight entries below fill rows of three, three and two.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.addItemDecoration(new GridSpacesItemDecoration(50, true));
        binding.rv.setAdapter(adapter);
        // Entries use CLASS_NAMES indices 0 to 5, 7 and 8, so that array must hold at least nine
        // names; reordering it changes what each tile opens.
        List<Object> items = new ArrayList<>();
        items.add(new AudioInfo(getString(R.string.my_mark), R.drawable.icon_mark, fragmentClassNames[0], false));
        items.add(new AudioInfo(getString(R.string.my_history), R.drawable.icon_history, fragmentClassNames[1], false));
        items.add(new AudioInfo(getString(R.string.download_manager), R.drawable.icon_cache, fragmentClassNames[2], false));
        items.add(new AudioInfo(getString(R.string.my_order), R.drawable.icon_order, fragmentClassNames[3], true));
        items.add(new AudioInfo(getString(R.string.settings), R.drawable.icon_setting, fragmentClassNames[4], true));
        items.add(new AudioInfo(getString(R.string.feedback), R.drawable.icon_help, fragmentClassNames[5], true));
        items.add(new AudioInfo(getString(R.string.i_wish_to), R.drawable.icon_i_wish, fragmentClassNames[7], false));
        items.add(new AudioInfo(getString(R.string.recommend_store), R.drawable.icon_fenxiang, fragmentClassNames[8], false));
        // setItems replaces the list and notifyDataSetChanged redraws the grid with it.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        // A bean that is null or has no result resets the header to the logged-out state;
        // otherwise nickname, avatar and VIP details fill it.
        userInfoViewModel.getAccountInfo().observe(this, bean -> {
            if (bean != null && bean.getResult() != null) {
                ResultFactory.GetAccountInfoResult result = bean.getResult();
                String nickName = result.getNickname();
                int vipExpireDays = result.getVipExpireDays();
                com.bumptech.glide.Glide.with(binding.ivAvatar.getContext())
                        .load(result.getHeadImg())
                        .error(R.drawable.icon_default_avatar)
                        .into(binding.ivAvatar);
                // An empty nickname counts as logged out: the title shows the unlogin text, the
                // details row hides and AppConfig.loggedIn becomes false.
                binding.tvTitle.setText(TextUtils.isEmpty(nickName) ? getString(R.string.unlogin) : nickName);
                binding.llContent.setVisibility(TextUtils.isEmpty(nickName) ? View.GONE : View.VISIBLE);
                AppConfig.loggedIn = !TextUtils.isEmpty(nickName);
                // True for either VIP account type; saved as VIP_STATUS at the end of this branch.
                boolean vipState = false;
                if ("FOREVER_VIP".equals(result.getAccountType())) {
                    // For VIP types the details row is shown even when the nickname is empty,
                    // overriding the visibility set above.
                    binding.llContent.setVisibility(View.VISIBLE);
                    binding.tvContent.setText("永久");
                    foreverVip = true;
                    vipState = true;
                } else if ("VIP".equals(result.getAccountType())) {
                    binding.llContent.setVisibility(View.VISIBLE);
                    // The day count's digit count sets the length of the highlighted span, which
                    // starts at character 2 of the formatted text; for 45 days countDigits gives 2
                    // and characters 2 and 3 turn red and bold. The formatted text must be long
                    // enough, or setSpan throws IndexOutOfBoundsException.
                    int digitsCount = countDigits(vipExpireDays);
                    SpannableString spannableString = new SpannableString(getString(R.string.vip_limit_days, vipExpireDays));
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_red));
                    spannableString.setSpan(foregroundColorSpan, 2, 2 + digitsCount, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(styleSpan, 2, 2 + digitsCount, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.tvContent.setText(spannableString);
                    vipState = true;
                } else {
                    binding.llContent.setVisibility(View.GONE);
                }
                // Invite and share details are written on each load that has a result, replacing
                // earlier values.
                PreferenceUtils.getInstance().putString(PrefKeys.INVITE_CODE, result.getInviteCode());
                PreferenceUtils.getInstance().putString(PrefKeys.INVITE_URL, result.getInviteUrl());
                PreferenceUtils.getInstance().putString(PrefKeys.SHARE_URL, result.getShareUrl());
                AppConfig.putBoolean("VIP_STATUS", vipState);
            } else {
                binding.tvTitle.setText(getString(R.string.unlogin));
                binding.llContent.setVisibility(View.GONE);
                AppConfig.loggedIn = false;
            }
            // Checked apart from the branches above, so a failed response both updates the header
            // and is passed to handleResponseCode.
            if (bean != null && !bean.getSuccess()) {
                handleResponseCode(bean.getResponseCode());
            }
        });
        // On a restore the activity-scoped LiveData still holds its last value and delivers it to
        // the new observer, so no reload is requested.
        if (savedInstanceState == null) {
            userInfoViewModel.loadAccountInfo();
        }
    }

    /**
     * Instantiates the named fragment by reflection through its public no-argument constructor; if
     * the class is missing or cannot be instantiated, the stack trace is printed and null is
     * returned to the caller as is.
     */
    public final Fragment createFragment(String className) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) Class.forName(className).newInstance();
        } catch (IllegalAccessException | java.lang.InstantiationException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return fragment;
    }
    // Number of decimal digits, used as the length of the highlighted span.
    public final int countDigits(int num) {
        // Returns one plus the index of the first limit the number does not exceed: 9 gives 1, 10
        // gives 2, 45 gives 2, any negative number gives 1 and Integer.MAX_VALUE gives 10.
        for (int index = 0; index < DIGIT_LIMITS.length; index++) {
            if (num <= DIGIT_LIMITS[index]) {
                return index + 1;
            }
        }
        return 1;
    }
    /**
     * Largest value with 1 to 10 digits; the last entry is Integer.MAX_VALUE since no int has more
     * than ten digits.
     */
    public static final int[] DIGIT_LIMITS = {9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};
}
