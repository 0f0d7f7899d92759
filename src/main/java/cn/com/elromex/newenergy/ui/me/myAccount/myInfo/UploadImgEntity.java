/*
 * Holds the upload reply; only webAccessPath is read elsewhere.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.myInfo;

public class UploadImgEntity {
    public String fileAcessPath;
    public String webAccessPath;
    public String dbSavePath;
    public String fileRealName;
}
