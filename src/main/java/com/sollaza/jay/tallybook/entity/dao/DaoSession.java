/*
 * Builds one session's DAO from the master's shared config map. The config is cloned first, so
 * this session's identity scope stays apart from other sessions. The DAO is then registered under
 * BookingLogBean.class for the session's generic calls.
 */
package com.sollaza.jay.tallybook.entity.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.sollaza.jay.tallybook.entity.BookingLogBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookingLogBeanDaoConfig;

    private final BookingLogBeanDao bookingLogBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone before initIdentityScope keeps the scope out of the shared map entry; if
        // BookingLogBeanDao was never registered, get returns null and clone throws
        // NullPointerException.
        bookingLogBeanDaoConfig = daoConfigMap.get(BookingLogBeanDao.class).clone();
        bookingLogBeanDaoConfig.initIdentityScope(type);

        bookingLogBeanDao = new BookingLogBeanDao(bookingLogBeanDaoConfig, this);

        registerDao(BookingLogBean.class, bookingLogBeanDao);
    }
    
    public BookingLogBeanDao getBookingLogBeanDao() {
        return bookingLogBeanDao;
    }

}
