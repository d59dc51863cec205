/*
 * Account data read from JSON by Gson and passed between processes as a Parcel. The Parcel
 * constructor and writeToParcel must handle the fields in exactly the same order, because a Parcel
 * stores no field names. A field added to one and not the other shifts every later value. CREATOR
 * is the entry point the platform uses to rebuild the object on the receiving side.
 */
package com.ralrotra.soccer_android.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A user account: the signed-in user (kept by UserManager as JSON), a profile card or a group
 * member. Parcelable because WebService hands it to other processes over AIDL.
 * phoneNumber is null while no phone is bound; vipLevel is null for users without VIP.
 */
public class UserInfo implements Parcelable {

    @SerializedName("uid")
    private String uid;

    /**
     * token and imToken are written into the parcel as well, so they reach whichever process reads
     * it.
     */
    @SerializedName("token")
    private String token;

    @SerializedName("im_token")
    private String imToken;

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("intro")
    private String intro;

    @SerializedName("desc")
    private String desc;

    @SerializedName("phone_number")
    private String phoneNumber;

    /**
     * An int here but a string in UserDetailInfo; 1 here matches "1" there.
     */
    @SerializedName("sex")
    private int sex;

    @SerializedName("bind_phone")
    private boolean bindPhone;

    @SerializedName("is_expert")
    private boolean expert;

    @SerializedName("total_posts")
    private int totalPosts;

    @SerializedName("fans")
    private int fans;

    @SerializedName("coin")
    private int coin;

    @SerializedName("following")
    private int following;

    @SerializedName("money")
    private float money;

    @SerializedName("vip_level")
    private Integer vipLevel;

    @SerializedName("vip_name")
    private String vipName;

    public UserInfo() {
    }

    /**
     * Reads the fields back in writeToParcel's order: eight strings, sex, two boolean bytes, four
     * ints, the money float, the vipLevel presence byte with its optional int, then vipName.
     */
    protected UserInfo(Parcel in) {
        uid = in.readString();
        token = in.readString();
        imToken = in.readString();
        nickName = in.readString();
        avatar = in.readString();
        intro = in.readString();
        desc = in.readString();
        phoneNumber = in.readString();
        sex = in.readInt();
        // Each boolean travels as one byte, and any nonzero value reads as true.
        bindPhone = in.readByte() != 0;
        expert = in.readByte() != 0;
        totalPosts = in.readInt();
        fans = in.readInt();
        coin = in.readInt();
        following = in.readInt();
        money = in.readFloat();
        // A 0 byte means vipLevel was null and no int follows. Otherwise the next int is the
        // level, e.g. bytes 1 then 3 give vipLevel 3.
        vipLevel = in.readByte() == 0 ? null : in.readInt();
        vipName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(token);
        dest.writeString(imToken);
        dest.writeString(nickName);
        dest.writeString(avatar);
        dest.writeString(intro);
        dest.writeString(desc);
        dest.writeString(phoneNumber);
        dest.writeInt(sex);
        dest.writeByte((byte) (bindPhone ? 1 : 0));
        dest.writeByte((byte) (expert ? 1 : 0));
        dest.writeInt(totalPosts);
        dest.writeInt(fans);
        dest.writeInt(coin);
        dest.writeInt(following);
        dest.writeFloat(money);
        // The presence byte comes first because writeInt takes a primitive, and unboxing a null
        // Integer there would throw.
        if (vipLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(vipLevel);
        }
        dest.writeString(vipName);
    }

    @Override
    public int describeContents() {
        // 0, since the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Entries start as null, and the platform fills them.
            return new UserInfo[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getImToken() {
        return imToken;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Only nickName, avatar and intro have setters, so a profile edit can update them in place.
     * The other fields are set only by Gson or the Parcel constructor.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDesc() {
        return desc;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getSex() {
        return sex;
    }

    public boolean isBindPhone() {
        return bindPhone;
    }

    public boolean isExpert() {
        return expert;
    }

    public int getTotalPosts() {
        return totalPosts;
    }

    public int getFans() {
        return fans;
    }

    public int getCoin() {
        return coin;
    }

    public int getFollowing() {
        return following;
    }

    public float getMoney() {
        return money;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public String getVipName() {
        return vipName;
    }
}
