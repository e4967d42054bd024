/*
 * Builds one session's data-access objects for five DAO classes. For each class, the constructor
 * takes that class's config from the given map, clones it and gives the clone an identity scope of
 * the requested type. It then builds the DAO on the clone with this session and registers each DAO
 * under an entity class, so the session's generic entity operations can find it by entity type.
 * Configs must be scoped before the DAOs are built on them. If the map lacks any of the five
 * classes, get returns null and clone throws NullPointerException.
 */
package com.drabenia.socialgame.joying.table.dao;

import com.drabenia.socialgame.joying.table.AdEntity;
import com.drabenia.socialgame.joying.table.ArchivedRecord;
import com.drabenia.socialgame.joying.table.BaseRecord;
import com.drabenia.socialgame.joying.table.ExtendedRecord;
import com.drabenia.socialgame.joying.table.StartUpAD;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of one session, each with its own cloned config and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configs; each carries this session's identity scope.
     */
    private final DaoConfig downLoadMusicDaoConfig;
    private final DaoConfig musicDaoConfig;
    private final DaoConfig startUpADDaoConfig;
    private final DaoConfig startUpADForBDaoConfig;
    private final DaoConfig uploadMusicDaoConfig;

    private final DownLoadMusicDao downLoadMusicDao;
    private final MusicDao musicDao;
    private final StartUpADDao startUpADDao;
    private final StartUpADForBDao startUpADForBDao;
    private final UploadMusicDao uploadMusicDao;

    /**
     * The map must hold an entry for every one of the five DAO classes, and the same scope type is
     * applied to all of them.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the scope set on the next line out of the map's shared config, so other
        // sessions built from the same map do not share cached entities.
        downLoadMusicDaoConfig = daoConfigMap.get(DownLoadMusicDao.class).clone();
        downLoadMusicDaoConfig.initIdentityScope(type);

        musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.initIdentityScope(type);

        startUpADDaoConfig = daoConfigMap.get(StartUpADDao.class).clone();
        startUpADDaoConfig.initIdentityScope(type);

        startUpADForBDaoConfig = daoConfigMap.get(StartUpADForBDao.class).clone();
        startUpADForBDaoConfig.initIdentityScope(type);

        uploadMusicDaoConfig = daoConfigMap.get(UploadMusicDao.class).clone();
        uploadMusicDaoConfig.initIdentityScope(type);

        // Each DAO gets its own scoped config and this session as owner, so all configs must be
        // ready before this point.
        downLoadMusicDao = new DownLoadMusicDao(downLoadMusicDaoConfig, this);
        musicDao = new MusicDao(musicDaoConfig, this);
        startUpADDao = new StartUpADDao(startUpADDaoConfig, this);
        startUpADForBDao = new StartUpADForBDao(startUpADForBDaoConfig, this);
        uploadMusicDao = new UploadMusicDao(uploadMusicDaoConfig, this);

        // Each call pairs an entity class with the DAO that handles it; the pairing comes from
        // these arguments, not from the DAO names.
        registerDao(BaseRecord.class, downLoadMusicDao);
        registerDao(ExtendedRecord.class, musicDao);
        registerDao(StartUpAD.class, startUpADDao);
        registerDao(AdEntity.class, startUpADForBDao);
        registerDao(ArchivedRecord.class, uploadMusicDao);
    }

    public DownLoadMusicDao getDownLoadMusicDao() {
        return downLoadMusicDao;
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }

    public StartUpADDao getStartUpADDao() {
        return startUpADDao;
    }

    public StartUpADForBDao getStartUpADForBDao() {
        return startUpADForBDao;
    }

    public UploadMusicDao getUploadMusicDao() {
        return uploadMusicDao;
    }
}
