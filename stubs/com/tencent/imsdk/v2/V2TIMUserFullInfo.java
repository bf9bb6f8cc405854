// Stand-in for Tencent IM SDK V2: a user's profile (nickname and face URL).
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String nickName;
    String faceUrl;

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getFaceUrl() {
        return faceUrl == null ? "" : faceUrl;
    }
}
