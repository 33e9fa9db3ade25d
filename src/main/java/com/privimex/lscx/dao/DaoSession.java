/*
 * Gives one unit of work its own DaoBeanDao: the constructor copies the master's config, gives the
 * copy an identity scope of the requested type, and registers the DAO so generic session calls for
 * DaoBean reach it.
 */
package com.privimex.lscx.dao;

import com.privimex.lscx.bean.DaoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The session of like.db, in the shape greenDAO generates: its one DAO, {@link DaoBeanDao}.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig daoBeanDaoConfig;

    private final DaoBeanDao daoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's entity cache apart from other sessions made by the same
        // master.
        daoBeanDaoConfig = daoConfigMap.get(DaoBeanDao.class).clone();
        daoBeanDaoConfig.initIdentityScope(type);

        daoBeanDao = new DaoBeanDao(daoBeanDaoConfig, this);

        registerDao(DaoBean.class, daoBeanDao);
    }

    public void clear() {
        // Empties only this session's cache; stored rows are untouched, so later loads read from
        // the database again.
        daoBeanDaoConfig.clearIdentityScope();
    }

    public DaoBeanDao getDaoBeanDao() {
        return daoBeanDao;
    }
}
