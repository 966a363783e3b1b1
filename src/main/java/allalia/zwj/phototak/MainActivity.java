/*
 * Home screen with a two-column grid of four feature icons, a settings button, two camera buttons
 * and an optional banner. A grid tap only records its position and shows an ad. When the ad
 * closes, onAdClosed passes that position to chooseItem, which sets a title and then requests
 * storage permission. Once all permissions are granted, the matching screen opens with the title
 * and position as extras. selectedIndex is the state shared by the click listener, the ad callback
 * and the permission callback.
 */
package allalia.zwj.phototak;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import allalia.zwj.phototak.ad.AdConfig;
import allalia.zwj.phototak.ad.BannerAdManager;
import allalia.zwj.phototak.ad.BaseActivity;
import allalia.zwj.phototak.activty.PickerMediaActivity;
import allalia.zwj.phototak.activty.SettingActivity;
import allalia.zwj.phototak.activty.SplicingTemplateActivity;
import allalia.zwj.phototak.activty.StartCameraActivity;
import allalia.zwj.phototak.decoration.GridSpacingDecoration;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import h.a.a.a.a.BaseQuickAdapter;
import h.a.a.a.a.c.OnItemClickListener;
import lib.permission.request.PermissionCallback;
import lib.permission.request.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private MainIconAdapter adapter;
    /**
     * -1 until the first grid tap, then a position from 0 to 3 that follows the order of
     * buildIconList.
     */
    private int selectedIndex = -1;
    @BindView(R.id.setting)
    QMUIAlphaImageButton setting;
    @BindView(R.id.photoIcon)
    ImageView photoIcon;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.photoStrar)
    QMUIAlphaImageButton photoStrar;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    /**
     * Set by chooseItem only for positions 0 and 1; for 2 and 3 it keeps its earlier value, or
     * null if nothing was chosen before.
     */
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.setting, R.id.photoIcon, R.id.photoStrar})
    public void onClick(View view) {
        // Every case assigns it exactly once, and the default case returns, so startActivity never
        // receives an unassigned intent.
        final Intent intent;
        switch (view.getId()) {
            case R.id.setting:
                intent = new Intent(context, SettingActivity.class);
                break;
            case R.id.photoIcon:
            case R.id.photoStrar:
                intent = new Intent(this, StartCameraActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void init() {
        initRecycler();
        setItemClickListener();
        initBanner();

    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // 继续处理上次选择的功能
        if (selectedIndex != -1) {
            chooseItem(selectedIndex);
        }
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                // Navigation waits for the ad, so the position is kept here and read later by
                // onAdClosed and the permission callback.
                selectedIndex = position;
                showAd();
            }
        });
    }

    private void openSelectedActivity() {
        PermissionRequester request = PermissionRequester.with(context);
        request.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
        request.request(new PermissionCallback() {
            private Intent intent;

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Navigates only when all requested permissions were granted; refusals go to
                // onDenied instead.
                if (all) {
                    // Positions 0 and 1 both open PickerMediaActivity and are told apart only by
                    // the "type" extra; for example, a tap on position 1 sends type 1 and the
                    // title "马赛克添加".
                    if (selectedIndex == 0 || selectedIndex == 1) {
                        intent = new Intent(context, PickerMediaActivity.class);
                    } else if (selectedIndex == 2) {
                        intent = new Intent(context, SplicingTemplateActivity.class);
                    } else if (selectedIndex == 3) {
                        intent = new Intent(context, ShowPhotoActvitiy.class);
                    }
                    intent.putExtra("title", title);
                    intent.putExtra("type", selectedIndex);
                    startActivity(intent);
                }
            }

            @Override
            public void onDenied(List permissions, boolean never) {
                PermissionCallback.DefaultImpls.onDenied(this, permissions, never);
            }
        });

    }

    /**
     * The list order fixes what each grid position means: 0 photomosaic, 1 image filter, 2
     * splicing, 3 my photos.
     */
    private List<Integer> buildIconList() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.photomosaic_icon);
        list.add(R.mipmap.img_filter_icon);
        list.add(R.mipmap.splicphoto_icon);
        list.add(R.mipmap.myphoto_icon);
        return list;
    }


    private void initRecycler() {
        adapter = new allalia.zwj.phototak.MainIconAdapter(buildIconList());
        list.setLayoutManager(new GridLayoutManager(context, 2));
        // Two columns, with 16dp and 12dp spacing values converted to pixels for this display.
        list.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(context, 16), QMUIDisplayHelper.dp2px(context, 12)));
        list.setAdapter(adapter);
    }

    private void initBanner() {
        // When ads are disabled, it returns before the banner manager is touched and before
        // showBanner runs.
        if (AdConfig.adDisabled) {
            return;
        }
        final BannerAdManager bannerManager = BannerAdManager.getInstance();
        bannerManager.setActivity(this);
        bannerManager.setAutoShow(false);
        showBanner(bannerView);
    }

    /**
     * Flag 0 or 1 sets the title, and flag 2 or 3 goes on with the title unchanged. Any other
     * flag, such as 5, returns without asking for permission or opening anything.
     */
    private void chooseItem(int flag) {
        if (flag == 0)
            title = "马赛克";
        else if (1 == flag){
            title = "马赛克添加";
        }
        else if (2 != flag && 3 != flag) {
            return;
        }
        openSelectedActivity();
    }
}
