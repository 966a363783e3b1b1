/*
 * Camera screen that wires a quit button, asks for storage and camera permission, and only when
 * that is granted builds the MagicCameraView preview and its controls. The shutter either captures
 * at once or starts a countdown whose finish callback captures. Capture passes the frame and the
 * sticker view's bitmap to BitmapUtils.overlay, crops the result by ratioMode, stores it in the
 * static StickerData.bitmap and opens PhotoActivity. Two popup menus change countdownSeconds and
 * ratioMode, and a ratio change resizes and moves the top and bottom bar views. Views are looked
 * up through findViewCached, which memoizes findViewById.
 */
package allalia.zwj.phototak.activty;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.ad.BaseActivity;
import allalia.zwj.phototak.util.BitmapUtils;
import allalia.zwj.phototak.util.PermissionUtils;
import allalia.zwj.phototak.util.StickerData;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import com.zero.magicshow.core.camera.CameraEngine;
import com.zero.magicshow.core.widget.MagicCameraView;
import com.zero.magicshow.stickers.StickerView;
import com.zero.magicshow.widget.CountdownView;

import h.e.a.n.h_2;
import h.e.a.p.e_2;
import h.e.a.p.n;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class StartCameraActivity extends BaseActivity {
  /**
   * Zero means the shutter captures at once; the countdown menu sets only 0 or 5.
   */
  private int countdownSeconds;
  /**
   * Stays null until permission is granted and initCamera runs, which is why every use is
   * null-checked.
   */
  private MagicCameraView cameraView;
  /**
   * Created on first use by findViewCached; maps each view id to the view found for it.
   */
  private HashMap viewCache;
  /**
   * 1 is 9:16, 2 is 3:4 and 3 is 1:1, matching the size menu labels. takePhoto reads it to pick a
   * crop, and the size menu reads it to choose between relaying directly and sliding the bars out
   * first.
   */
  private int ratioMode = 1;

  private final void initView() {
    ((ImageView) this.findViewCached(R.id.iv_quit)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        StartCameraActivity.this.finish();
      }
    });
  }

  @SuppressLint("ClickableViewAccessibility")
  private final void initCamera() {
    this.cameraView = new MagicCameraView(this);
    // Passing false keeps the preview surface below the window, so the sticker view and bar views
    // drawn in the layout are not hidden by it.
    this.cameraView.setZOrderOnTop(false);

    MagicCameraView view = this.cameraView;
    if (view != null) {
      view.setOnTouchListener(TouchFocusListener.INSTANCE);
    }

    view = this.cameraView;
    if (view != null) {
      // Only one delayed focus is scheduled here; later focusing comes from TouchFocusListener on
      // each touch.
      view.postDelayed(PreviewInitRunnable.INSTANCE, 2000L);
    }

    ((FrameLayout) this.findViewCached(R.id.camera_preview)).addView(this.cameraView);
    ((QMUIAlphaImageButton) this.findViewCached(R.id.qib_flash)).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            // While CameraEngine.cameraId is 1 a tap does nothing at all, so neither the button
            // state nor the flash changes.
            if (CameraEngine.cameraId != 1) {
              ImageButton flashButton = (QMUIAlphaImageButton) StartCameraActivity.this.findViewCached(
                  R.id.qib_flash);
              // The selected state is flipped first and then read back, so it always mirrors the
              // last flash call made.
              flashButton.setSelected(!flashButton.isSelected());
              flashButton = (QMUIAlphaImageButton) StartCameraActivity.this.findViewCached(R.id.qib_flash);
              // switch the flash to match the button state
              if (flashButton.isSelected()) {
                CameraEngine.openFlash();
              } else {
                CameraEngine.closeFlash();
              }
            }

          }
        });

    ((ImageView) this.findViewCached(R.id.iv_preview_size)).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            StartCameraActivity.this.showSizeMenuPopup();
          }
        });
    ((ImageView) this.findViewCached(R.id.iv_preview_countdown)).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            StartCameraActivity.this.showCountdownMenuPopup();
          }
        });
    ((CountdownView) this.findViewCached(R.id.tv_countdown)).setListener(
        new CountdownView.c() {
          @Override
          public final void a() {
            // The countdown's finish callback is the delayed path into takePhoto started by the
            // shutter below.
            StartCameraActivity.this.takePhoto();
          }
        });
    ((ImageView) this.findViewCached(R.id.iv_camera_change)).setOnClickListener(
        ActionClickListener.INSTANCE);
    ((ImageView) this.findViewCached(R.id.iv_camera)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // A nonzero countdown hands the seconds to the countdown view instead of capturing;
        // capture then happens in the callback above.
        if (StartCameraActivity.this.countdownSeconds != 0) {
          ((CountdownView) StartCameraActivity.this.findViewCached(R.id.tv_countdown))
              .q(StartCameraActivity.this.countdownSeconds);
        } else {
          StartCameraActivity.this.takePhoto();
        }

      }
    });
  }

  /**
   * Does nothing when cameraView is null. Otherwise the preview view delivers a captured Bitmap to
   * the callback, which builds the final image and opens PhotoActivity.
   */
  private final void takePhoto() {
    MagicCameraView view = this.cameraView;
    if (view != null) {
      view.m(new MagicCameraView.e_2() {
        @Override
        public final void a(Bitmap bitmap, int w, int h) {
          Bitmap bitmap1 = ((StickerView) StartCameraActivity.this.findViewCached(R.id.sticker_view))
              .j();
          Matrix matrix = new Matrix();
          // The identity Matrix leaves the frame unscaled and unrotated, so newBitmap keeps the
          // captured size.
          Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
              matrix, true);
          Bitmap bitmap2 = BitmapUtils.overlay(newBitmap, bitmap1);
          StickerData.bitmap = bitmap2;
          // Bar heights in view pixels are taken directly from bitmap pixels. For a 1080x1920
          // result and a 480 px bottom bar, 3:4 keeps 1080x1440 from the top; for 1:1 with a 270
          // px top bar, the 1080x1080 square starts at y 270.
          if (StartCameraActivity.this.ratioMode == 2) {
            // 3:4 crops away the area covered by the bottom bar
            StickerData.bitmap = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2
                .getHeight() - StartCameraActivity.this.findViewCached(R.id.v_main_bottom)
                .getHeight());
          } else if (StartCameraActivity.this.ratioMode == 3) {
            // 1:1 takes a square starting below the top bar
            StickerData.bitmap = Bitmap.createBitmap(bitmap2, 0,
                StartCameraActivity.this.findViewCached(R.id.v_main_top).getHeight(),
                bitmap2.getWidth(), bitmap2.getWidth());
          }

          ((StickerView) StartCameraActivity.this.findViewCached(R.id.sticker_view))
              .postDelayed(new Runnable() {
                @Override
                public final void run() {
                  ((StickerView) StartCameraActivity.this.findViewCached(R.id.sticker_view))
                      .setLocked(false);
                  ((StickerView) StartCameraActivity.this.findViewCached(R.id.sticker_view))
                      .s();
                }
              }, 1000L);
          // PhotoActivity starts at once while the sticker view reset above waits 1000 ms; the
          // image reaches it through the static StickerData.bitmap, and the empty Pair array means
          // no extras are sent.
          AnkoInternals.internalStartActivity(StartCameraActivity.this, PhotoActivity.class, new Pair[0]);
        }
      });
    }

  }

  /**
   * Builds a two-item popup anchored on the countdown icon: the first item clears the countdown
   * and the second sets it to five seconds.
   */
  private final void showCountdownMenuPopup() {
    // The sizes are given in dp and converted to pixels with dp2px before the popup is built.
    QMUIQuickAction action = QMUIPopups.quickAction(
        this, QMUIDisplayHelper.dp2px(this, 50), QMUIDisplayHelper.dp2px(this, 100));
    action.F(Color.parseColor("#80FFFFFF"));
    action.E(Color.parseColor("#80FFFFFF"));
    action.P(QMUIDisplayHelper.dp2px(this, 5));
    action.j(h_2.h(this));
    action.D(false);
    action.R(false);
    QMUIQuickAction.c item1 = new QMUIQuickAction.c();
    item1.a(R.mipmap.ic_main_countdown1);
    item1.b(new QMUIQuickAction.h_2() {
      @Override
      public final void a(QMUIQuickAction pAction, QMUIQuickAction.c pItem, int pIdx) {
        pAction.b();
        // Picking the current value changes nothing; clearing to 0 also empties the countdown
        // text.
        if (StartCameraActivity.this.countdownSeconds != 0) {
          StartCameraActivity.this.countdownSeconds = 0;
          TextView countdownView = (CountdownView) StartCameraActivity.this.findViewCached(R.id.tv_countdown);
          countdownView.setText("");
        }

      }
    });
    action.Z(item1);
    item1 = new QMUIQuickAction.c();
    item1.a(R.mipmap.ic_main_countdown3);
    item1.b(new QMUIQuickAction.h_2() {
      @Override
      public final void a(QMUIQuickAction pAction, QMUIQuickAction.c pItem, int pIdx) {
        pAction.b();
        if (StartCameraActivity.this.countdownSeconds != 5) {
          // The countdown view shows the chosen number of seconds as its text until it is changed
          // again.
          StartCameraActivity.this.countdownSeconds = 5;
          TextView countdownView = (CountdownView) StartCameraActivity.this.findViewCached(R.id.tv_countdown);
          countdownView.setText(String.valueOf(
              StartCameraActivity.this.countdownSeconds));
        }

      }
    });
    action.Z(item1);
    action.d0((ImageView) this.findViewCached(R.id.iv_preview_countdown));
  }

  /**
   * Builds a three-item popup anchored on the size icon, one item per aspect ratio; each handler
   * relayouts the bars and then records the new ratioMode.
   */
  private final void showSizeMenuPopup() {
    QMUIQuickAction action = QMUIPopups.quickAction(
        this, QMUIDisplayHelper.dp2px(this, 50), QMUIDisplayHelper.dp2px(this, 80));
    action.F(Color.parseColor("#80FFFFFF"));
    action.E(Color.parseColor("#80FFFFFF"));
    action.P(QMUIDisplayHelper.dp2px(this, 5));
    action.j(h_2.h(this));
    action.J(QMUIDisplayHelper.dp2px(this, 10));
    action.D(false);
    action.R(false);
    QMUIQuickAction.c item1 = new QMUIQuickAction.c();
    item1.a(R.mipmap.ic_main_size1);
    item1.c("9:16");
    item1.b(new QMUIQuickAction.h_2() {
      @Override
      public final void a(QMUIQuickAction pAction, QMUIQuickAction.c pItem, int pIdx) {
        pAction.b();
        // Leaving 3:4 or 1:1 for 9:16 only slides the bars out; no new bar heights are set.
        if (StartCameraActivity.this.ratioMode != 1) {
          StartCameraActivity.this.slideBarsOut();
          StartCameraActivity.this.ratioMode = 1;
        }

      }
    });
    action.Z(item1);
    item1 = new QMUIQuickAction.c();
    item1.a(R.mipmap.ic_main_size2);
    item1.c("3:4");
    item1.b(new QMUIQuickAction.h_2() {
      @Override
      public final void a(QMUIQuickAction pAction, QMUIQuickAction.c pItem, int pIdx) {
        pAction.b();
        if (StartCameraActivity.this.ratioMode == 2) {
          return;
        }

        // Coming from 9:16 the bars are already out and are relaid at once; coming from 1:1 they
        // slide out first, and the new layout waits 200 ms, the same duration passed to
        // slideBarsOut.
        if (StartCameraActivity.this.ratioMode == 1) {
          StartCameraActivity.this.applyThreeFourLayout();
        } else {
          StartCameraActivity.this.slideBarsOut();
          ((ImageView) StartCameraActivity.this.findViewCached(R.id.iv_preview_size))
              .postDelayed(new Runnable() {
            @Override
            public final void run() {
              StartCameraActivity.this.applyThreeFourLayout();
            }
          }, 200L);
        }

        // The mode is recorded immediately even when the layout is still delayed, so a capture
        // within those 200 ms crops with the bar heights still in place.
        StartCameraActivity.this.ratioMode = 2;
      }
    });
    action.Z(item1);
    item1 = new QMUIQuickAction.c();
    item1.a(R.mipmap.ic_main_size3);
    item1.c("1:1");
    item1.b(new QMUIQuickAction.h_2() {
      @Override
      public final void a(QMUIQuickAction pAction, QMUIQuickAction.c pItem, int pIdx) {
        pAction.b();
        if (StartCameraActivity.this.ratioMode == 3) {
          return;
        }

        // Same two paths as the 3:4 item, ending in the square layout.
        if (StartCameraActivity.this.ratioMode == 1) {
          StartCameraActivity.this.applySquareLayout();
        } else {
          StartCameraActivity.this.slideBarsOut();
          ((ImageView) StartCameraActivity.this.findViewCached(R.id.iv_preview_size))
              .postDelayed(new Runnable() {
            @Override
            public final void run() {
              StartCameraActivity.this.applySquareLayout();
            }
          }, 200L);
        }

        StartCameraActivity.this.ratioMode = 3;
      }
    });
    action.Z(item1);
    action.d0((ImageView) this.findViewCached(R.id.iv_preview_size));
  }

  /**
   * Fixes the top bar at 90dp and gives the bottom bar the rest, so the gap between them equals
   * the screen width. Example: a 1080x2340 screen at 3x gives a top of 270 px and a bottom of 2340
   * - 1080 - 270 = 990 px, leaving a 1080x1080 window.
   */
  private final void applySquareLayout() {
    View barView = this.findViewCached(R.id.v_main_top);
    ViewGroup.LayoutParams topParams = barView.getLayoutParams();
    topParams.height = QMUIDisplayHelper.dp2px(this, 90);
    barView = this.findViewCached(R.id.v_main_top);
    barView.setLayoutParams(topParams);
    barView = this.findViewCached(R.id.v_main_bottom);
    ViewGroup.LayoutParams bottomParams = barView.getLayoutParams();
    bottomParams.height = QMUIDisplayHelper.getScreenHeight(this) - QMUIDisplayHelper.getScreenWidth(this) - topParams.height;
    barView = this.findViewCached(R.id.v_main_bottom);
    barView.setLayoutParams(bottomParams);
    this.slideBarsIn();
  }

  private final void applyThreeFourLayout() {
    View barView = this.findViewCached(R.id.v_main_top);
    ViewGroup.LayoutParams topParams = barView.getLayoutParams();
    // 3:4 uses no top bar; the whole remainder goes to the bottom bar.
    topParams.height = 0;
    barView = this.findViewCached(R.id.v_main_top);
    barView.setLayoutParams(topParams);
    barView = this.findViewCached(R.id.v_main_bottom);
    ViewGroup.LayoutParams bottomParams = barView.getLayoutParams();
    // The width is divided before multiplying, so integer truncation happens first: width 1080
    // gives 1440 and a bottom of 2340 - 1440 = 900 px, while width 1081 still gives 1440.
    bottomParams.height = QMUIDisplayHelper.getScreenHeight(this) - QMUIDisplayHelper.getScreenWidth(this) / 3 * 4;
    barView = this.findViewCached(R.id.v_main_bottom);
    barView.setLayoutParams(bottomParams);
    this.slideBarsIn();
  }

  /**
   * Both bars get the duration 200 and opposite e_2 directions; the size handlers wait the same
   * 200 ms before relaying.
   */
  private final void slideBarsOut() {
    n.j(this.findViewCached(R.id.v_main_top), 200, null, true,
        e_2.BOTTOM_TO_TOP);
    n.j(this.findViewCached(R.id.v_main_bottom), 200, null, true,
        e_2.TOP_TO_BOTTOM);
  }

  /**
   * The mirror of slideBarsOut, called at the end of both layout methods once the new heights are
   * set.
   */
  private final void slideBarsIn() {
    n.i(this.findViewCached(R.id.v_main_top), 200, null, true,
        e_2.TOP_TO_BOTTOM);
    n.i(this.findViewCached(R.id.v_main_bottom), 200, null, true,
        e_2.BOTTOM_TO_TOP);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_mycamera;
  }

  @Override
  protected void initData() {
    // The quit button is wired before the permission request, so the screen can be left even if
    // permission is refused.
    this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    this.initView();
    // The preview and all capture controls are built only in onGranted; if permission is refused,
    // cameraView stays null and those controls keep no listeners.
    PermissionUtils.request(this, new PermissionUtils.Callback() {
      @Override
      public final void onGranted() {
        StartCameraActivity.this.initCamera();
      }
    }, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
  }

  /**
   * The id is boxed as the map key. A missing id stores null, so that lookup goes back to
   * findViewById on every call.
   */
  public View findViewCached(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }
}
