/*
 * An ORMLite DAO built either from a table config, which sets mode 1, or from a data class, which
 * sets mode 0. Iteration calls the base class's iterator_2 on both branches.
 */
package unnamed;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.Iterator;

public final class ObjectDao extends BaseDaoImpl {
    /**
     * Records which constructor built this DAO: 1 for a table config, 0 for a class.
     */
    public final int mode;

    public ObjectDao(ConnectionSource connectionSource, DatabaseTableConfig databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
        this.mode = 1;
    }

    @Override
    public final Iterator iterator() {
        if (this.mode != 0) {
            return super.iterator_2();
        }
        return super.iterator_2();
    }

    public ObjectDao(ConnectionSource connectionSource, Class cls) throws SQLException {
        super(connectionSource, cls);
        this.mode = 0;
    }
}
