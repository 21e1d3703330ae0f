/*
 * Stand-in for the local store of single-user mode (academicdblibdesktop.AcademicDBLibDesktop).
 * It keeps the replies of read requests in memory and answers an identical request from them;
 * a write drops every kept reply, since the data they showed changed.
 */
package academicdblibdesktop;

import java.util.HashMap;
import java.util.Map;
import trueguidelibrary.TrueGuideLibrary;

public class AcademicDBLibDesktop
{

    public static class ParseState
    {
        public String delim = "\\.";
    }

    public ParseState pme = new ParseState();
    public boolean skip_db_exec = false;
    public TrueGuideLibrary log = null;

    private final Map<String, String> replies = new HashMap<>();
    private String last_request = null;
    private boolean last_was_write = false;

    public AcademicDBLibDesktop(TrueGuideLibrary log)
    {
        this.log = log;
    }

    public boolean get_from_db(String tlv)
    {
        if (skip_db_exec)
        {
            skip_db_exec = false;
            last_was_write = true;
            last_request = tlv;
            return false;
        }
        last_was_write = false;
        last_request = tlv;
        String reply = replies.get(tlv);
        if (reply == null)
        {
            return false;
        }
        log.rcv_buff = reply;
        log.error_code = 0;
        return true;
    }

    public void PostDBExec(String s)
    {
        if (last_was_write)
        {
            replies.clear();
            last_was_write = false;
        }
        else if (last_request != null)
        {
            replies.put(last_request, s);
        }
        last_request = null;
    }
}
