/*
 * Shows the signed-in user's profile (avatar, nickname, phone, sex, location and intro) and lets
 * the user edit the avatar, nickname, intro and sex. onCreateView binds the views, sets the click
 * handlers in initView, then loadData fills the views and stores the result in userDetail; the
 * nickname and intro dialogs do nothing until that has happened. An avatar change runs as a chain.
 * The click asks for camera permission and setImage starts the album or camera activity.
 * onActivityResult shows and saves the image, then fetches an upload token. The token response
 * calls upload, a successful upload calls postAvatar, and postAvatar sends the shared avaUrl.
 * After a successful nickname, intro or avatar change, the stored login user is rewritten by
 * logging out and recreating it from the edited object.
 */
package com.ralrotra.soccer_android.UserPage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yanzhenjie.permission.AndPermission;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Base.Constants;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.Models.ChangeProfilePost;
import com.ralrotra.soccer_android.Models.DescPost;
import com.ralrotra.soccer_android.Models.NamePost;
import com.ralrotra.soccer_android.Models.QiniuInfo;
import com.ralrotra.soccer_android.Models.QiniuPost;
import com.ralrotra.soccer_android.Models.SexPost;
import com.ralrotra.soccer_android.Models.UserDetailInfo;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.Network.OtherObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.ScreenUtils;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class UserDetailFragment extends BaseFragment {
  /**
   * Request codes passed to startActivityForResult by setImage and matched again in
   * onActivityResult, so they must stay distinct.
   */
  public static final int ALBUM_REQUEST_CODE = 1; // 相册选取的标志
  public static final int CAMERA_REQUEST_CODE = 3; // 相机拍摄的标志
  public static final int CROP_REQUEST = 2; //剪切的标志

  @BindView(R.id.tv_location)
  TextView tvLocation;
  @BindView(R.id.tv_nickname)
  TextView tvNickname;
  @BindView(R.id.tv_phone_num)
  TextView tvPhone;
  @BindView(R.id.tv_sex)
  TextView tvSex;
  @BindView(R.id.tv_intro)
  TextView tvIntro;

  @BindView(R.id.img_avatar)
  ImageView imgAvatar;
  @BindView(R.id.rl_avatar)
  RelativeLayout rlAvatar;
  @BindView(R.id.rl_nickname)
  RelativeLayout rlNickName;
  @BindView(R.id.rl_sex)
  RelativeLayout rlSex;
  @BindView(R.id.rl_intro)
  RelativeLayout rlIntro;

  /**
   * File URL taken from the upload-token response; it starts empty, and postAvatar sends whatever
   * it holds when it runs.
   */
  private String avaUrl="";

  /**
   * Null until loadData's response arrives; the nickname and intro click handlers return early
   * while it is null.
   */
  private UserDetailInfo userDetail;
  /**
   * Last avatar image written by savebitmap; null when writing failed, which stops the upload
   * chain below.
   */
  private File file;

  /**
   * Ignores cancelled or failed results. Otherwise it decodes the picked or captured bitmap, shows
   * it circle-cropped, writes it to avatar.png and then asks for an upload token.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    // Width divided by height; for example, a 400x300 image gives 1.333. The check below only goes
    // on when the ratio is positive.
    float aspectRatio = 1.0f;

    Bitmap bm = null;
    switch (requestCode) {
      case ALBUM_REQUEST_CODE:
        // Content URI of the image picked from the gallery, decoded to a full bitmap through the
        // content resolver.
        Uri uri = data.getData();
        try {
          bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
          aspectRatio = (float) bm.getWidth() / (float) bm.getHeight();
        } catch (IOException e) {
          e.printStackTrace();
        }
        if (aspectRatio > 0) {
          Glide.with(getContext()).load(bm).apply(RequestOptions.circleCropTransform()).into(imgAvatar);
          file=savebitmap("avatar",bm);
        }
        break;

      case CAMERA_REQUEST_CODE:
        // Without an output URI, ACTION_IMAGE_CAPTURE returns only a small bitmap in the "data"
        // extra, so this path saves that reduced image.
        Bitmap bmp = (Bitmap) data.getExtras().get("data");
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        aspectRatio = (float) w / (float) h;
        Log.d("vh", "" + w + " / " + h + " / " + aspectRatio);
        if (aspectRatio > 0) {
          Glide.with(getContext()).load(bmp).apply(RequestOptions.circleCropTransform()).into(imgAvatar);
          file=savebitmap("avatar",bmp);
        }
        break;
    }

    // Runs for any request code that returned OK. If the image could not be saved, file is null
    // and nothing is uploaded.
    if (file == null) {
      return;
    }
    // Upload-token request; its response starts the file upload and records the file's final URL
    // in avaUrl.
    AccountObservable<QiniuInfo> observable = new AccountObservable<QiniuInfo>(getContext()) {
      @Override
      protected void onResponse(QiniuInfo qiniuInfo) {
        upload(qiniuInfo,file);
        avaUrl=qiniuInfo.getFileUrl();
        Log.d("wxj", "first api: "+avaUrl);
      }

      @Override
      protected void onErrors(Throwable throwable) {
        Log.d("wxj", "get token: "+this.handleError(throwable));
      }
    };

    // An empty Object is sent as the request body for the token call.
    observable.excuteRxJava(observable.getQiniuToken(new Object()));
  }


  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    //adaptation
    ScreenUtils.adaptScreen4VerticalSlide(getActivity(), 375);
    // The view must be inflated and bound before initView and loadData, because both touch the
    // bound fields.
    view = inflater.inflate(R.layout.fragment_user_detail, container, false);
    ButterKnife.bind(this, view);
    initView();
    loadData();
    return view;
  }

  private void initView() {
    UserDetailFragment fragment=this;
    // The source dialog shows only after the CAMERA runtime permission is granted; a denial does
    // nothing, so the album option is blocked too.
    rlAvatar.setOnClickListener(view->  {
      AndPermission.with(fragment)
          .runtime()
          .permission(Manifest.permission.CAMERA)
          .onGranted(permissions -> new MaterialDialog.Builder(fragment.getActivity())
              .content("请选择上传方式")
              .positiveText("相册上传")
              .positiveColor(fragment.getResources().getColor(R.color.red_e31010))
              .onPositive((dialog, which) -> fragment.setImage(ALBUM_REQUEST_CODE))
              .negativeColor(fragment.getResources().getColor(R.color.red_e31010))
              .onNegative((dialog, which) -> fragment.setImage(CAMERA_REQUEST_CODE))
              .negativeText("打开相机")
              .show())
          .onDenied(permissions -> {
          })
          .start();
    } );

    rlNickName.setOnClickListener(view-> {
      if(userDetail==null) return;
      // The dialog title shows the current nickname from userDetail.
      new MaterialDialog.Builder(fragment.getContext())
          .title(userDetail.getNickName())
          .content("修改昵称(12字以内)")
          .inputType(InputType.TYPE_CLASS_TEXT)
          .inputRangeRes(2, 12, R.color.red_e31010)
          .input("", "", (dialog, input) -> {
            AccountObservable<Object> observable = new AccountObservable<Object>(fragment.getContext()) {
              @Override
              protected void onResponse(Object o) {
                Toasty.success(fragment.getContext(), "昵称修改成功").show();
                // The local copy is updated only while logged in. Logout followed by
                // createLocalLoginUser stores the edited user again, and the label changes only in
                // this branch.
                if(UserManager.getInstance().isUserLogin()) {
                  UserManager.getInstance().getCurrentLoginUser().setNickName(input.toString());
                  UserInfo user=UserManager.getInstance().getCurrentLoginUser();
                  UserManager.getInstance().logout(fragment.getContext());
                  UserManager.getInstance().createLocalLoginUser(user,fragment.getContext());
                  tvNickname.setText(input.toString());
                }
              }

              @Override
              protected void onErrors(Throwable throwable) {
                // On failure the dialog is closed and the error text from handleError is shown as
                // a toast.
                dialog.dismiss();
                Toasty.info(fragment.getContext(),this.handleError(throwable)).show();
              }
            };
            NamePost namePost=new NamePost();
            namePost.setNickname(input.toString());
            observable.excuteRxJava(observable.postName(namePost));

          })
          .show();
    });

    rlIntro.setOnClickListener(view->  {
      if(userDetail==null) return;
      new MaterialDialog.Builder(fragment.getContext())
          .title(userDetail.getDesc())
          .content("修改简介")
          .inputRangeRes(0, 20, R.color.red_e31010)
          .inputType(InputType.TYPE_CLASS_TEXT)
          .input("", "", (dialog, input) -> {
            AccountObservable<Object> observable = new AccountObservable<Object>(fragment.getContext()) {
              @Override
              protected void onResponse(Object o) {
                Toasty.success(fragment.getContext(), "简介修改成功").show();
                if(UserManager.getInstance().isUserLogin()) {
                  // Same local rewrite as the nickname: edit the current user, log out, and
                  // recreate the login from it.
                  UserManager.getInstance().getCurrentLoginUser().setIntro(input.toString());
                  UserInfo user=UserManager.getInstance().getCurrentLoginUser();
                  UserManager.getInstance().logout(fragment.getContext());
                  UserManager.getInstance().createLocalLoginUser(user,fragment.getContext());
                  tvIntro.setText(input.toString());
                }
              }

              @Override
              protected void onErrors(Throwable throwable) {
                dialog.dismiss();
                Toasty.info(fragment.getContext(),this.handleError(throwable)).show();
              }
            };
            DescPost descPost=new DescPost();
            descPost.setDesc(input.toString());
            observable.excuteRxJava(observable.postDesc(descPost));
          })
          .show();
    });

    rlSex.setOnClickListener(view->  {
      new MaterialDialog.Builder(fragment.getContext())
          .title("选择性别")
          .items(new ArrayList<String>(){{add("男");add("女");}})
          .itemsCallbackSingleChoice(-1,
              (dialog, itemView, which, text) -> {
                AccountObservable<Object> observable = new AccountObservable<Object>(fragment.getContext()) {
                  @Override
                  protected void onResponse(Object o) {
                    // The label takes the chosen item's text only after the server accepts it.
                    tvSex.setText(text);
                    Toasty.success(fragment.getContext(), "修改成功").show();
                  }

                  @Override
                  protected void onErrors(Throwable throwable) {
                    dialog.dismiss();
                    Toasty.info(fragment.getContext(),this.handleError(throwable)).show();
                  }
                };
                SexPost sexPost=new SexPost();
                // Maps the list index to the server code, 0→1 and 1→2, matching how loadData
                // decodes "1" and "2". Any other index leaves sex unset.
                if(which==0) {
                  sexPost.setSex(1);
                }
                else if(which==1) {
                  sexPost.setSex(2);
                }
                observable.excuteRxJava(observable.postSex(sexPost));
                // Returning true accepts the selection in the single-choice dialog.
                return true;
              })
          .positiveText("选择")
          .show();
    });
  }

  private void loadData() {
    // get user info
    AccountObservable<UserDetailInfo> observable = new AccountObservable<UserDetailInfo>(getContext()) {
      @Override
      protected void onResponse(UserDetailInfo userDetailInfo) {
        // Loads the avatar URL into the image view with a circular crop.
        Glide.with(UserDetailFragment.this.getContext()).load(userDetailInfo.getAvatar()).apply(RequestOptions.circleCropTransform()).into(imgAvatar);
        tvNickname.setText(userDetailInfo.getNickName());
        tvPhone.setText(userDetailInfo.getPhoneNumber());
        // Server sex codes: "0" not filled in, "1" male, "2" female. Any other value leaves the
        // label unchanged.
        if ("0".equals(userDetailInfo.getSex())) {
          tvSex.setText("暂未填写");
        }else if ("1".equals(userDetailInfo.getSex())) {
          tvSex.setText("男");
        }else if ("2".equals(userDetailInfo.getSex())) {
          tvSex.setText("女");
        }
        // Province and city are joined with a single space, for example "Guangdong Shenzhen".
        tvLocation.setText(userDetailInfo.getProvince()+" "+userDetailInfo.getCity());
        tvIntro.setText(userDetailInfo.getDesc());
        // Stored last, after every view is filled; from now on the nickname and intro dialogs are
        // enabled.
        userDetail=userDetailInfo;
      }

      // Failures are ignored, so the views stay empty and userDetail stays null.
      @Override
      protected void onErrors(Throwable throwable) {

      }
    };

    observable.excuteRxJava(observable.getUserDetailInfo());
  }

  /**
   * Starts the gallery or camera activity only when external storage is mounted, since the result
   * is later saved there; otherwise nothing happens. It always returns null.
   */
  private String setImage(int requestcode) {
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      switch(requestcode) {
        case ALBUM_REQUEST_CODE:
          Intent photolistIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
          // Replaces ACTION_PICK with ACTION_GET_CONTENT while keeping the images URI as the
          // intent data.
          photolistIntent.setAction(Intent.ACTION_GET_CONTENT);
          startActivityForResult(photolistIntent, requestcode);
          break;

        case CAMERA_REQUEST_CODE:
          Intent camareIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          startActivityForResult(camareIntent, requestcode);
          break;
      }
    }
    return null;
  }

  /**
   * save bitmap to sdcard
   * <p>
   * the file is written to the external storage root as filename.png
   *
   * @param filename 头像文件名
   * @param bmporg 生成的bitmap
   * @return the target file, or null if it could not be written
   */
  private File savebitmap(String filename, Bitmap bmporg) {
    // The image is written to the external storage root under a fixed name, so each new avatar
    // overwrites the previous avatar.png.
    String savePath =Environment.getExternalStorageDirectory().getAbsolutePath();
    File avaFile = new File(savePath, filename + ".png");
    OutputStream os;
    try {
      os = new FileOutputStream(avaFile);
      // PNG is lossless, so the quality value of 100 has no effect on the output.
      bmporg.compress(Bitmap.CompressFormat.PNG, 100, os);
      os.flush();
      os.close();
    } catch (Exception e) {
      e.printStackTrace();
      // Any write error yields null, which onActivityResult treats as "do not upload".
      return null;
    }
    return avaFile;
  }

  /**
   * Sends the saved file to Constants.UPLOAD_SERVER using the key and token from the token
   * response.
   */
  private void upload(QiniuInfo qiniuInfo,File file) {
    // The file is sent to the upload host Constants.UPLOAD_SERVER, using the key and token returned
    // by getQiniuToken.
    OtherObservable<QiniuPost> observable = new OtherObservable<QiniuPost>(getContext(),Constants.UPLOAD_SERVER) {
      @Override
      protected void onResponse(QiniuPost qiniuPost) {
        // Moves on to postAvatar only when the upload reply carries both a hash and a key;
        // otherwise the chain stops silently.
        if(qiniuPost.getHash()!=null&&qiniuPost.getKey()!=null) {
          postAvatar();
        }
      }

      @Override
      protected void onErrors(Throwable throwable) {
        // Upload errors go through handleError only, with no toast.
        this.handleError(throwable);
      }
    };
    observable.excuteRxJava(observable.uploadImage(file,qiniuInfo.getKey(),qiniuInfo.getToken()));
  }

  /**
   * Final step of the avatar chain: tells the account service the new avatar URL, then mirrors it
   * into the stored login user.
   */
  private void postAvatar() {
    AccountObservable<Object> observable = new AccountObservable<Object>(getContext()) {
      @Override
      protected void onResponse(Object o) {
        // Returns without a toast or local update if the fragment has no context by the time the
        // reply arrives.
        if(UserDetailFragment.this.getContext()==null) return;
        Toasty.success(UserDetailFragment.this.getContext(), "头像上传成功").show();
        if(UserManager.getInstance().isUserLogin()) {
          UserManager.getInstance().getCurrentLoginUser().setAvatar(avaUrl);
          UserInfo user=UserManager.getInstance().getCurrentLoginUser();
          if(UserDetailFragment.this.getContext()==null) return;
          UserManager.getInstance().logout(UserDetailFragment.this.getContext());
          UserManager.getInstance().createLocalLoginUser(user,UserDetailFragment.this.getContext());
        }
      }

      @Override
      protected void onErrors(Throwable throwable) {
        this.handleError(throwable);
        Toasty.info(UserDetailFragment.this.getContext(),"头像上传失败").show();
      }
    };
    ChangeProfilePost changeProfilePost=new ChangeProfilePost();
    // Sends the URL saved from the token response, not the uploaded file itself.
    changeProfilePost.setAvatar(avaUrl);
    observable.excuteRxJava(observable.postAvatar(changeProfilePost));
  }

  /**
   * Bitmap to round bitmap
   *
   * @param bitmap gotta trans
   * @return round bitmap
   */
  public Bitmap getCroppedBitmap(Bitmap bitmap) {
    // create output bitmap with the same size
    Bitmap output = Bitmap.createBitmap(bitmap
        .getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    // create canvas in bitmap
    Canvas canvas = new Canvas(output);

    // Only the paint's alpha matters here. SRC_IN later keeps the bitmap's pixels only where this
    // opaque circle was drawn, so any opaque color gives the same result.
    final int color = 0xff424242;
    final Paint paint = new Paint();
    // Source and destination rectangle both cover the whole bitmap, so it is drawn 1:1 without
    // scaling.
    final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

    paint.setAntiAlias(true);
    // Clears the ARGB_8888 output to fully transparent, so everything outside the circle stays
    // transparent.
    canvas.drawARGB(0, 0, 0, 0);
    // The circle is centred at half width and half height, with a radius of half the width. For a
    // 200x100 bitmap, the centre is (100,50) and the radius is 100, so the circle overruns the
    // height and only the left and right edges are cut.
    paint.setColor(color);
    /**
     * start Canvas draw circle due to the bitmap has same size to circle
     * so the bitmap center coincide with circle center
     */
    canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
        bitmap.getWidth() / 2, paint);

    /**
     * SRC_IN -- 交集显示上层图像 (the bitmap is kept only inside the circle)
     * **/
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    //canvas draw bitmap
    canvas.drawBitmap(bitmap, rect, rect, paint);
    // The result has the same size as the input, with the image kept only inside the circle.
    return output;
  }
}
