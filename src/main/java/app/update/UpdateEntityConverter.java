/*
 * Maps a server AppVersionBean onto an XUpdate UpdateEntity, copying the ignorable and force
 * flags, version code and name, release notes and download URL.
 */
package app.update;

import com.st.publiclib.bean.response.common.AppVersionBean;
import com.xuexiang.xupdate.entity.UpdateEntity;

public class UpdateEntityConverter {
    /**
     * No versions are compared here: hasUpdate is fixed to true, so every bean passed in becomes
     * an entity that reports an update.
     */
    public static UpdateEntity toUpdateEntity(AppVersionBean source) {
        // 设置当前版本信息
        return new UpdateEntity()
                .setHasUpdate(true)
                .setIsIgnorable(source.getISIGNOR())
                .setForce(source.getFORCE())
                .setVersionCode(source.getVERSIONCODE())
                .setVersionName(source.getVERSIONNAME())
                .setUpdateContent(source.getREMARK())
                .setDownloadUrl(source.getURL());
    }
}
