/*
 * Wraps one greenDAO session over the like.db database for DaoBean rows, treating DriverId as a
 * record's identity. getDbUtils lazily builds one shared instance with double-checked locking. The
 * constructor opens a writable database through BaseApp's context, so that context must exist
 * before the first call. insert and delete check isHas first, so a duplicate DriverId is never
 * inserted and deleting an absent record changes nothing.
 */
package com.privimex.lscx.utils;

import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.bean.DaoBean;
import com.privimex.lscx.dao.DaoBeanDao;
import com.privimex.lscx.dao.DaoMaster;

import java.util.List;

public class DaoUtils {

    private DaoBeanDao dbBeanDao;
    public static DaoUtils dbUtils;

    public static DaoUtils getDbUtils() {
        if (dbUtils == null) {
            synchronized (DaoUtils.class) {
                if (dbUtils == null) {
                    dbUtils = new DaoUtils();
                }
            }
        }
        return dbUtils;
    }

    public DaoUtils() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApp.getContext(), "like.db");
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        dbBeanDao = daoMaster.newSession().getDaoBeanDao();
    }

    //数据库添加一条数据
    public long insert(DaoBean dbBean) {
        // Returns the row id from insertOrReplace, or -1 when this DriverId is already stored. For
        // example, inserting the same driver twice gives an id and then -1.
        if (!isHas(dbBean)) {
            return dbBeanDao.insertOrReplace(dbBean);
        }
        return -1;
    }

    //数据库删除一条数据
    public boolean delete(DaoBean dbBean) {
        if (isHas(dbBean)) {
            dbBeanDao.delete(dbBean);
            return true;
        }
        return false;
    }


    //数据库修改一条数据
    public void update(DaoBean dbBean) {

        // Unlike insert and delete, no DriverId check is made before writing.
        dbBeanDao.update(dbBean);
    }

    //查询所有的数据
    public List<DaoBean> query() {
        return dbBeanDao.queryBuilder().list();
    }

    //条件查询
    public DaoBean queryWhere(String uuid) {
        // When several rows share the DriverId, the first in the returned list is used. null means
        // there is no match.
        List<DaoBean> list = dbBeanDao.queryBuilder().where(DaoBeanDao.Properties.DriverId.eq(uuid)).orderAsc(DaoBeanDao.Properties.DriverId).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean isHas(DaoBean dbBean) {
        List<DaoBean> list = dbBeanDao.queryBuilder().where(DaoBeanDao.Properties.DriverId.eq(dbBean.getDriverId())).list();
        if (list != null && list.size() > 0) {//之前收藏过
            return true;
        } else {//之前没收藏过
            return false;
        }
    }
}
