/*
 * Shows the device's videos in a list so the user can pick one and send it to StickerActivity.
 * init builds the top bar, an initially empty PickerVideoAdapter that reports picks back here, and
 * the pick button, then asks for storage access. Full grant loads media through MediaLoader into
 * the adapter; otherwise an empty view offers a settings shortcut. Each pick is kept in
 * selectedMedia and controls whether the pick button is visible; views are looked up once through
 * getCachedView.
 */
package allalia.zwj.phototak.activty

import android.Manifest
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import allalia.zwj.phototak.R
import allalia.zwj.phototak.ViewIds
import allalia.zwj.phototak.ad.BaseActivity
import allalia.zwj.phototak.adapter.PickerVideoAdapter
import allalia.zwj.phototak.entity.MediaModel
import allalia.zwj.phototak.util.MediaLoader
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import lib.permission.request.PermissionRequester
import lib.permission.request.PermissionCallback
import java.util.ArrayList
import java.util.HashMap

/**
 * Receives pick events as the adapter's Listener.
 */
class PickerVideoActivity : BaseActivity(), PickerVideoAdapter.Listener {

    /**
     * Written only by onMediaSelected; while it is null the pick button stays hidden.
     */
    private var selectedMedia: MediaModel? = null

    /**
     * Maps a view id to the view found for it, filled on demand by getCachedView.
     */
    private val viewCache: HashMap<Int, View?> by lazy {
        HashMap<Int, View?>()
    }

    private lateinit var adapter: PickerVideoAdapter

    private var flag = -1

    override fun getLayoutId(): Int = R.layout.activity_picker_video

    override fun init() {
        (getCachedView(ViewIds.topbar) as QMUITopBarLayout).apply {
            setTitle("所有视频")
            addLeftBackImageButton().setOnClickListener {
                finish()
            }
        }

        // Keeps -1 when the launching intent carries no "flag" extra.
        flag = intent.getIntExtra("flag", flag)
        // Starts with no items; loadVideos fills it once permission is granted.
        adapter = PickerVideoAdapter(ArrayList()).also {
            it.setListener(this@PickerVideoActivity)
        }
        (getCachedView(ViewIds.recycler_picker_video) as RecyclerView).run {
            layoutManager = LinearLayoutManager(this@PickerVideoActivity)
            adapter = this@PickerVideoActivity.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        (getCachedView(ViewIds.ib_picker_video) as QMUIAlphaImageButton).setOnClickListener {
            returnToSticker()
        }

        // Runs after the adapter is attached, so the load callback can fill it directly.
        requestStoragePermission()

        // ads
        showBanner(getCachedView(ViewIds.bannerView) as FrameLayout)
    }

    private fun requestStoragePermission() {
        PermissionRequester.with(this).apply {
            permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            request(object : PermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, isAll: Boolean) {
                    // A partial grant is treated the same as a denial.
                    if (isAll) {
                        loadVideos()
                    } else {
                        showPermissionDenied()
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, isUserNeverAsk: Boolean) {
                    showPermissionDenied()
                }
            })
        }
    }

    private fun loadVideos() {
        println("loadVideos")
        MediaLoader.load(this, object : MediaLoader.MediaLoadCallback {
            override fun onLoaded(mediaList: ArrayList<MediaModel>?) {
                (getCachedView(ViewIds.empty_view) as QMUIEmptyView).hide()
                // iv_empty is then shown only if the adapter holds no items, for example after a
                // null or empty result.
                adapter.setData(mediaList)
                (getCachedView(ViewIds.iv_empty) as ImageView).visibility =
                        if (adapter.itemCount > 0) View.GONE else View.VISIBLE
            }
        })
    }

    private fun showPermissionDenied() {
        (getCachedView(ViewIds.empty_view) as QMUIEmptyView).show(false, "未授予权限，无法访问媒体库！", null, "打开权限", View.OnClickListener {
            // Opens system settings for the permission; nothing here reloads the list on return.
            PermissionRequester.startSettings(this@PickerVideoActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        })
    }

    private fun returnToSticker() {
        selectedMedia.also {
            StickerActivity.companion.start(this@PickerVideoActivity, it)
        }
        // Closes the picker right after starting StickerActivity.
        finish()
    }

    fun getCachedView(viewIds: Int): View? {
        var view = viewCache[viewIds]
        // A null lookup is stored but fails this check, so findViewById is tried again on the next
        // call.
        if (view == null) {
            view = findViewById(viewIds)
            viewCache[viewIds] = view
        }
        return view
    }
    /**
     * Passing null clears the pick and hides the button.
     */
    override fun onMediaSelected(t: MediaModel?) {
        selectedMedia = t
        (getCachedView(ViewIds.ib_picker_video) as QMUIAlphaImageButton).visibility = if (selectedMedia != null) View.VISIBLE else View.GONE
    }
}
