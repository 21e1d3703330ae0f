/*
 * Stand-in for the school server and its client library (trueguidelibrary.TrueGuideLibrary).
 * Instead of sending a request over the network it runs it on an embedded H2 database, by default
 * a private in-memory one in PostgreSQL mode made from schema.sql on the classpath; the system
 * property trueguide.db.url points it elsewhere. The reply is built in the form the library reads.
 */
package trueguidelibrary;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class TrueGuideLibrary
{

    private static final String DEFAULT_DB_URL = "jdbc:h2:mem:;MODE=PostgreSQL;DATABASE_TO_LOWER=TRUE;DEFAULT_NULL_ORDERING=HIGH";

    private static final ReentrantLock app_lock = new ReentrantLock();

    public int error_code = 0;
    public String rcv_buff = "";
    public String delim = "\\.";
    public boolean skip_parsing = false;

    private Connection conn = null;

    public boolean check_startup_credentials(int req_type)
    {
        // Always answers true in this stub, whatever req_type is given.
        return true;
    }

    public void AppLock()
    {
        app_lock.lock();
    }

    public void AppUnLock()
    {
        if (app_lock.isHeldByCurrentThread())
        {
            app_lock.unlock();
        }
    }

    public void println(String s)
    {
        System.out.println(s);
    }

    private Connection get_connection() throws SQLException
    {
        if (conn == null)
        {
            // Each instance opens its own connection on first use. The default URL names an
            // unnamed H2 in-memory database, which is private to that connection, so every
            // instance starts from a fresh copy of schema.sql.
            conn = DriverManager.getConnection(System.getProperty("trueguide.db.url", DEFAULT_DB_URL));
            try (Statement st = conn.createStatement())
            {
                st.execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
            }
        }
        return conn;
    }

    public void performFulloperation(int req_type, int len, String tlv)
    {
        StringBuilder reply = new StringBuilder();
        int[] rec_no = {0};
        try
        {
            Connection con = get_connection();
            if (req_type == 709 || req_type == 714)
            {
                run_statement(con, "X", tlv, new ArrayList<>(), req_type == 709, reply, rec_no);
            }
            else
            {
                for (Request r : parse_request(tlv))
                {
                    run_statement(con, r.table, r.sql, r.params, false, reply, rec_no);
                }
            }
        }
        catch (Exception ex)
        {
            println("request " + req_type + " failed: " + ex.getMessage());
            error_code = 1;
            rcv_buff = "ErrorCode#1";
            return;
        }
        // In this stub, any request that yields no row, from a query or a write, becomes code 2
        // with reply "ErrorCode#2", while an exception gives code 1.
        if (rec_no[0] == 0)
        {
            error_code = 2;
            rcv_buff = "ErrorCode#2";
            return;
        }
        error_code = 0;
        rcv_buff = reply.toString();
    }

    private static class Request
    {
        String table = "";
        String sql = null;
        List<String> params = new ArrayList<>();
    }

    // Reads the items tag + length + ':' + value; '~' between items starts the next request.
    private List<Request> parse_request(String tlv)
    {
        List<Request> reqs = new ArrayList<>();
        Request cur = new Request();
        int pos = 0;
        while (pos < tlv.length())
        {
            char tag = tlv.charAt(pos);
            if (tag == '~')
            {
                reqs.add(cur);
                cur = new Request();
                pos++;
                continue;
            }
            int colon = tlv.indexOf(':', pos);
            int n = Integer.parseInt(tlv.substring(pos + 1, colon));
            String value = tlv.substring(colon + 1, colon + 1 + n);
            pos = colon + 1 + n;
            if (tag == 'T')
            {
                cur.table = value;
            }
            else if (tag == 'Q')
            {
                cur.sql = value;
            }
            else if (tag == 'P')
            {
                cur.params.add(value);
            }
            else if (tag == 'N')
            {
                cur.params.add(null);
            }
            else
            {
                throw new IllegalArgumentException("unknown item " + tag);
            }
        }
        reqs.add(cur);
        for (Request r : reqs)
        {
            if (r.sql == null)
            {
                throw new IllegalArgumentException("request without a statement");
            }
        }
        return reqs;
    }

    private void run_statement(Connection con, String table, String sql, List<String> params, boolean by_position,
            StringBuilder reply, int[] rec_no) throws SQLException
    {
        boolean insert = sql.trim().toLowerCase().startsWith("insert");
        try (PreparedStatement ps = insert ? con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS) : con.prepareStatement(sql))
        {
            for (int i = 0; i < params.size(); i++)
            {
                ps.setString(i + 1, params.get(i));
            }
            if (ps.execute())
            {
                try (ResultSet rs = ps.getResultSet())
                {
                    ResultSetMetaData md = rs.getMetaData();
                    while (rs.next())
                    {
                        List<String> values = new ArrayList<>();
                        for (int c = 1; c <= md.getColumnCount(); c++)
                        {
                            Object v = rs.getObject(c);
                            values.add(v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : rs.getString(c));
                        }
                        add_row(reply, rec_no, table, md, values, by_position);
                    }
                }
                return;
            }
            String value = String.valueOf(ps.getUpdateCount());
            if (insert)
            {
                try (ResultSet keys = ps.getGeneratedKeys())
                {
                    if (keys.next() && keys.getString(1) != null)
                    {
                        value = keys.getString(1);
                    }
                }
            }
            List<String> values = new ArrayList<>();
            values.add(value);
            add_row(reply, rec_no, table, null, values, true);
        }
    }

    private void add_row(StringBuilder reply, int[] rec_no, String table, ResultSetMetaData md, List<String> values,
            boolean by_position) throws SQLException
    {
        rec_no[0]++;
        if (reply.length() > 0)
        {
            reply.append('&');
        }
        reply.append("record#").append(rec_no[0]);
        for (int c = 1; c <= values.size(); c++)
        {
            String label = by_position ? c + "_" + c : md.getColumnLabel(c);
            String v = values.get(c - 1);
            reply.append('&').append(table).append('.').append(label).append('#')
                    .append(v == null ? "null" : URLEncoder.encode(v, StandardCharsets.UTF_8));
        }
    }

    public List GetValuesFromTbl(String key)
    {
        String[] parts = key.split(delim, 2);
        if (parts.length < 2 || rcv_buff == null)
        {
            return null;
        }
        String want = parts[0] + "." + parts[1];
        List<String> values = new ArrayList<>();
        for (String field : rcv_buff.split("&"))
        {
            int hash = field.indexOf('#');
            if (hash > 0 && field.substring(0, hash).equals(want))
            {
                String v = field.substring(hash + 1);
                values.add(URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return values.isEmpty() ? null : values;
    }
}
