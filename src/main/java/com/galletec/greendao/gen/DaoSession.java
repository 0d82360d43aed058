/*
 * Owns one ContactBeanDao bound to its own copy of the master's configuration, so each session
 * keeps a separate identity scope cache of loaded beans. The constructor expects daoConfigMap to
 * contain ContactBeanDao, as DaoMaster registers it. clear empties that cache.
 */
package com.galletec.greendao.gen;

import com.solmerel.memories.bean.ContactBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig daoConfig;

    private final ContactBeanDao  contactBeanDao ;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up on the next line private to this session rather
        // than shared through the master's map.
        daoConfig = daoConfigMap.get(ContactBeanDao.class).clone();
        daoConfig.initIdentityScope(type);

        contactBeanDao = new ContactBeanDao(daoConfig, this);

        registerDao(ContactBean.class, contactBeanDao);
    }
    
    public void clear() {
        // After clearing, beans already handed out are no longer cached, and later loads build
        // fresh objects from the database.
        daoConfig.clearIdentityScope();
    }

    public ContactBeanDao getContactBeanDao() {
        return contactBeanDao;
    }

}
