package i4;

import C.x0_2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import si.o_2;
import si.r_2;

public final class i_2  {
    public static final List<f_2> a(n4.c_2 statement) {
        int p1 = x0_2.i(statement, "id");
        int p2 = x0_2.i(statement, "seq");
        int p3 = x0_2.i(statement, "from");
        int p4 = x0_2.i(statement, "to");
        ti.b_2 foreignKeys = Bh.c_2.k();
        while (statement.J0()) {
            // Each long is narrowed with an int cast, so values outside the int range wrap instead
            // of failing.
            foreignKeys.add(new f_2((int) statement.getLong(p1), (int) statement.getLong(p2), statement.w0(p3), statement.w0(p4)));
        }
        return r_2.w0(Bh.c_2.f(foreignKeys));
    }
    
    public static final j_2.d_2 b(n4.a_2 connection, String index, boolean unique) {
        String indexSql = "PRAGMA index_xinfo(`" + index + "`)";
        n4.c_2 statement = connection.N0(indexSql);

        missingColumns: {
            j_2.d_2 indexInfo;
            try {
                int seqno = x0_2.i(statement, "seqno");
                int cid = x0_2.i(statement, "cid");
                int name = x0_2.i(statement, "name");
                int desc = x0_2.i(statement, "desc");

                // If any of the four expected columns is reported as -1, control leaves the
                // labeled block, and the method calls D.m.n with the statement and returns null.
                if (seqno == -1 || cid == -1 || name == -1 || desc == -1) {
                    break missingColumns;
                }

                LinkedHashMap columnMap = new LinkedHashMap();
                LinkedHashMap orderMap = new LinkedHashMap();

                while (statement.J0()) {
                    // In SQLite's index_xinfo, cid is -1 for the rowid and -2 for an expression,
                    // so those rows are left out of both lists.
                    if ((int) statement.getLong(cid) < 0) {
                        continue;
                    }

                    int sequence = (int) statement.getLong(seqno);
                    String colName = statement.w0(name);
                    // SQLite reports desc as 1 for a descending key, so 1 gives "DESC" and 0 gives
                    // "ASC".
                    String order = statement.getLong(desc) > 0 ? "DESC" : "ASC";

                    // Both maps use the same seqno key, so the two lists line up entry by entry; a
                    // repeated seqno keeps the last row's values.
                    columnMap.put(sequence, colName);
                    orderMap.put(sequence, order);
                }

                Iterable columnEntries = r_2.x0((Iterable) columnMap.entrySet(), new Comparator()
                {
                    @Override
                    public final int compare(Object o1, Object o2)
                    {
                        return A4.a_2.j((Integer) ((Map.Entry) o1).getKey(), (Integer) ((Map.Entry) o2).getKey());
                    }
                });

                ArrayList columnList = new ArrayList(o_2.O(columnEntries, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) columnEntries) {
                    columnList.add((String) entry.getValue());
                }

                List columns = r_2.D0(columnList);

                Iterable orderEntries = r_2.x0((Iterable) orderMap.entrySet(), new Comparator()
                {
                    @Override
                    public final int compare(Object o1, Object o2)
                    {
                        return A4.a_2.j((Integer) ((Map.Entry) o1).getKey(), (Integer) ((Map.Entry) o2).getKey());
                    }
                });

                ArrayList orderList = new ArrayList(o_2.O(orderEntries, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) orderEntries) {
                    orderList.add((String) entry.getValue());
                }

                List orders = r_2.D0(orderList);

                indexInfo = new j_2.d_2(index, unique, columns, orders);

            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    D.m.n(statement, throwable);
                }
            }
            D.m.n(statement, null);
            return indexInfo;
        }
        D.m.n(statement, null);
        return null;
    }
}
