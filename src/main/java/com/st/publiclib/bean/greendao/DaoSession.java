/*
 * Builds one session over a database. Each DAO gets its own clone of the DaoConfig that DaoMaster
 * registered, set to the requested identity scope, and is then registered against its entity
 * class.
 */
package com.st.publiclib.bean.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of one database connection (greenDAO generated form).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig homeBannerInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;

    private final HomeBannerInfoDao homeBannerInfoDao;
    private final UserInfoDao userInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope off the shared config in DaoMaster's map, so
        // separate sessions don't share cached entities.
        homeBannerInfoDaoConfig = daoConfigMap.get(HomeBannerInfoDao.class).clone();
        homeBannerInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        homeBannerInfoDao = new HomeBannerInfoDao(homeBannerInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // registerDao maps HomeBannerInfo and UserInfo to their DAOs; the session's generic entity
        // methods use this map to pick the right DAO.
        registerDao(HomeBannerInfo.class, homeBannerInfoDao);
        registerDao(UserInfo.class, userInfoDao);
    }

    public HomeBannerInfoDao getHomeBannerInfoDao() {
        return homeBannerInfoDao;
    }

}
