/*
 * Loads, records and updates student fee, payment, interest, expense and payroll data for a
 * desktop finance client. It does this by building numbered requests, sending them over the
 * network or answering them from a local store, and copying reply columns into the shared glbObj.
 * Most routines run the same sequence: tlvObj.setTlv(n) prepares glbObj.tlvStr,
 * log.check_startup_credentials gates the call, and then either dblib.get_from_db answers it or
 * do_all_network sends it; log.error_code then decides whether values are read with
 * log.GetValuesFromTbl. Reads usually post the reply to dblib.PostDBExec, while writes set
 * dblib.skip_db_exec and post a key column name or an empty string. Many lookups are two-phase: a
 * call with glbObj.ids_only true loads an id list, and a second call with it false fetches one
 * record per id into index-aligned lists. Column keys are split on log.delim and dblib.pme.delim,
 * which some routines switch to '^' and set back to '.' before returning.
 */
package jalmedor;

import academicdblibdesktop.AcademicDBLibDesktop;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import trueguidelibrary.TrueGuideLibrary;
import trueguidelogindesktop.TrueGuideLogin;

/**
 * Keeps no request data of its own. Inputs, flags and results all travel through glbObj: a caller
 * sets the glbObj fields a routine reads, calls the routine, then reads the lists or values it
 * filled. A true result generally means that the last exchange with the server or the local store
 * left error code 0.
 */
public class TGFeesLib
{

    public String basePath = "";
    /**
     * Full path of the report file being written; createReport builds it from filepath and a file
     * name, and get_writer_stream opens it.
     */
    public String htmlPath = "";
    /**
     * Report directory; createReport copies it from glbObj.filepath, and get_writer_stream creates
     * it with mkdirs when it is absent.
     */
    public String filepath = "";
    /**
     * Shared state for every routine: request parameters ending in _cur, mode flags, and the
     * result lists the routines clear, replace or append to.
     */
    public TGAdminGlobal glbObj = null;
    /**
     * Network side: sends the prepared request, then exposes error_code, rcv_buff and delim, and
     * splits reply columns through GetValuesFromTbl.
     */
    public TrueGuideLibrary log = null;
    public TrueGuideLogin loginobj = null;
    /**
     * Local store consulted before the network on many reads; its pme.delim is always switched
     * together with log.delim so that both split column keys the same way.
     */
    public AcademicDBLibDesktop dblib = null;
    /**
     * Builds the request for a given number through setTlv; each routine sets the glbObj inputs
     * first and then calls setTlv.
     */
    public TGAdminTLV tlvObj = null;

    /**
     * Sends the request held in tlvObj.glbObj: its type, the length of the string and the string
     * itself. Callers here ignore the fixed true return and read the outcome from log.error_code
     * and log.rcv_buff afterwards.
     */
    public boolean do_all_network() throws IOException
    {
        log.performFulloperation(tlvObj.glbObj.req_type, tlvObj.glbObj.tlvStr.length(), tlvObj.glbObj.tlvStr);
        return true;
    }

    /**
     * Fetches one fee record per id in glbObj.profid_lst_details_present using request 36, and
     * appends nineteen columns from each reply to parallel lists. The result reports only the last
     * profile handled; a credentials failure stops the loop and returns false with the lists
     * partly filled.
     */
    public boolean get_student_fees_details() throws IOException
    {


        // The lists are cleared first so that index k in each list refers to the k-th profile
        // whose fetch succeeded.
        glbObj.fees_transid_lst.clear();
        glbObj.transition_date_lst.clear();
        glbObj.collegefees_lst.clear();
        glbObj.feespaid_lst.clear();
        glbObj.balance_lst.clear();
        glbObj.fees_status_lst.clear();
        glbObj.concession_amount_cur_lst.clear();
        glbObj.refund_amount_lst.clear();
        glbObj.rem_access_amount_lst.clear();
        glbObj.tot_access_amount_status_lst.clear();
        glbObj.disperse_access_amount_status_lst.clear();
        glbObj.tot_fine_lst.clear();
        glbObj.rem_fine_lst.clear();
        glbObj.paid_fine_lst.clear();
        glbObj.tot_intr_lst.clear();
        glbObj.rem_intr_lst.clear();
        glbObj.paid_intr_lst.clear();
        glbObj.fine_concession_lst.clear();
        glbObj.intr_concession_lst.clear();

        // Overwritten on each pass, so a later success hides an earlier failure and the reverse.
        boolean check = false;

        log.println("profid_lst_details_present=" + glbObj.profid_lst_details_present);

        for (int i = 0; i < glbObj.profid_lst_details_present.size(); i++)
        {
            // The id reaches the request only through glbObj, so it has to be set before
            // setTlv(36) builds the request.
            glbObj.profid_det_present_cur = glbObj.profid_lst_details_present.get(i).toString();

            tlvObj.setTlv(36);
            // A credentials failure returns at once; any profiles already processed keep their
            // appended values.
            boolean c = log.check_startup_credentials(glbObj.req_type);
            if (c == false)
            {
                return false;
            }
            log.println("this.glbObj.tlvStr=" + glbObj.tlvStr);


            // Multi-user mode always goes to the network, while single-user mode tries the local
            // store first and sends only when get_from_db returns false.
            if (glbObj.finance_multiuser_mode == true)
            {
                do_all_network();
            }
            else
            {
                boolean ca = dblib.get_from_db(glbObj.tlvStr);
                log.println("ca=" + ca);
                if (ca == false)
                {
                    do_all_network();
                }
            }

            log.println("In Library" + log.error_code);


            // A failed profile appends nothing, so the lists stay aligned with one another but can
            // be shorter than profid_lst_details_present.
            if (log.error_code != 0)
            {
                check = false;
            }
            else
            {

                // db is set when a column comes back as null. In single-user mode the reply is
                // then kept out of the local cache, and the column's list gets "null", as a SQL
                // NULL reads, so the lists stay aligned.
                boolean db = false;

                List lst;


                lst = log.GetValuesFromTbl("tstudfeestbl.1_sfid");
                if (lst == null)
                {
                    db = true;
                }
                glbObj.fees_transid_lst.add(lst == null ? "null" : lst.get(0).toString());


                lst = log.GetValuesFromTbl("tstudfeestbl.2_lasttransdate");
                if (lst == null)
                {
                    db = true;
                }
                glbObj.transition_date_lst.add(lst == null ? "null" : lst.get(0).toString());

                lst = log.GetValuesFromTbl("tstudfeestbl.3_totclgfees");
                if (lst == null)
                {
                    db = true;
                }
                glbObj.collegefees_lst.add(lst == null ? "null" : lst.get(0).toString());

                lst = log.GetValuesFromTbl("tstudfeestbl.4_feespaid");
                if (lst == null)
                {
                    db = true;
                }
                glbObj.feespaid_lst.add(lst == null ? "null" : lst.get(0).toString());

                lst = log.GetValuesFromTbl("tstudfeestbl.5_balance");
                if (lst == null)
                {
                    db = true;
                }
                glbObj.balance_lst.add(lst == null ? "null" : lst.get(0).toString());

                lst = log.GetValuesFromTbl("tstudfeestbl.6_status");
                log.println(">>>> lst=" + lst);
                log.println("####  0=" + (lst == null ? null : lst.get(0)));
                if (lst == null)
                {
                    db = true;
                }
                glbObj.fees_status_lst.add(lst == null ? "null" : lst.get(0).toString());

                lst = log.GetValuesFromTbl("tstudfeestbl.9d_concession");
                if (lst == null)
                {
                    db = true;
                }
                glbObj.concession_amount_cur_lst.add(lst == null ? "null" : lst.get(0).toString());


                // These twelve columns have no null check like the seven above, so each must be
                // present in the reply for the call to complete.
                glbObj.refund_amount_lst.add(log.GetValuesFromTbl("tstudfeestbl.9i_refund").get(0).toString());
                glbObj.rem_access_amount_lst.add(log.GetValuesFromTbl("tstudfeestbl.9k_remaccess").get(0).toString());
                glbObj.tot_access_amount_status_lst.add(log.GetValuesFromTbl("tstudfeestbl.9j_totaccess").get(0).toString());
                glbObj.disperse_access_amount_status_lst.add(log.GetValuesFromTbl("tstudfeestbl.9l_dispaccess").get(0).toString());
                glbObj.tot_fine_lst.add(log.GetValuesFromTbl("tstudfeestbl.9m_totfine").get(0).toString());
                glbObj.rem_fine_lst.add(log.GetValuesFromTbl("tstudfeestbl.9o_remfine").get(0).toString());
                glbObj.paid_fine_lst.add(log.GetValuesFromTbl("tstudfeestbl.9n_paidfine").get(0).toString());
                glbObj.tot_intr_lst.add(log.GetValuesFromTbl("tstudfeestbl.9p_totintr").get(0).toString());
                glbObj.rem_intr_lst.add(log.GetValuesFromTbl("tstudfeestbl.9r_remintr").get(0).toString());
                glbObj.paid_intr_lst.add(log.GetValuesFromTbl("tstudfeestbl.9q_paidintr").get(0).toString());
                glbObj.fine_concession_lst.add(log.GetValuesFromTbl("tstudfeestbl.9s_fineconssion").get(0).toString());
                glbObj.intr_concession_lst.add(log.GetValuesFromTbl("tstudfeestbl.9t_intrconssion").get(0).toString());

                // Only single-user mode posts the reply, and only when none of the seven checked
                // columns came back null.
                if (glbObj.finance_multiuser_mode == false)
                {
                    if (db == false)
                    {
                        dblib.PostDBExec(log.rcv_buff);
                    }
                }
                check = true;

            }
        }
        return check;
    }

    /**
     * Sends payroll write request 839 with '^' as the column delimiter for the whole call. No
     * reply values are read and the local store is not used. Every exit sets both delimiters back
     * to '\.' so that later dotted reads split correctly.
     */
    public boolean insert_op_payroll() throws IOException
    {
        boolean check = false;

        // Payroll tables use '^' as the field delimiter
        dblib.pme.delim = "\\^";
        log.delim = "\\^";



        tlvObj.setTlv(839);

        // A credentials failure restores the dot delimiter before returning, so later dotted-column
        // reads split correctly.
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (c == false)
        {
            dblib.pme.delim = "\\.";
            log.delim = "\\.";
            return false;
        }

        // Payroll requests go straight to the network; dblib.get_from_db is not consulted.
        do_all_network();

        // The reset in this branch repeats the unconditional one below; that later reset is the
        // one that covers the success path.
        if (log.error_code != 0)
        {
            dblib.pme.delim = "\\.";
            log.delim = "\\.";
            check = false;
        }
        else
        {
            check = true;
        }

        dblib.pme.delim = "\\.";
        log.delim = "\\.";
        return check;
    }

    /**
     * Sends payroll read request 840 under the '^' delimiter and copies single values into glbObj
     * according to three flags. get_std_ctc_dist fills the CTC distribution fields, get_empl_ded
     * the employee deductions, and get_emplr_ded the employer deductions.
     */
    public boolean select_op_payroll() throws IOException
    {
        boolean check = false;

        // Payroll tables use '^' as the field delimiter
        dblib.pme.delim = "\\^";
        log.delim = "\\^";



        tlvObj.setTlv(840);

        // An early return here also restores the dot delimiter.
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (c == false)
        {
            dblib.pme.delim = "\\.";
            log.delim = "\\.";
            return false;
        }

        do_all_network();

        log.println("In Library" + log.error_code);

        if (log.error_code != 0)
        {
            dblib.pme.delim = "\\.";
            log.delim = "\\.";
            check = false;
        }
        else
        {

            // The three flags are tested independently, so any combination of groups is read from
            // the one reply.
            if (glbObj.get_std_ctc_dist)
            {
                // Each key joins table and column with '^', matching the delimiter set at the top;
                // only the first row of each column is kept.
                glbObj.basicda_cur = log.GetValuesFromTbl("tstdctcdisttbl^1_basicda").get(0).toString();
                glbObj.hra_cur = log.GetValuesFromTbl("tstdctcdisttbl^2_hra").get(0).toString();
                glbObj.ca_cur = log.GetValuesFromTbl("tstdctcdisttbl^3_ca").get(0).toString();
                glbObj.ma_cur = log.GetValuesFromTbl("tstdctcdisttbl^4_ma").get(0).toString();
            }


            if (glbObj.get_empl_ded)
            {
                glbObj.pf_cur = log.GetValuesFromTbl("tstdempdeducttbl^1_pf").get(0).toString();
                glbObj.esi_cur = log.GetValuesFromTbl("tstdempdeducttbl^2_esi").get(0).toString();
                glbObj.pt_cur = log.GetValuesFromTbl("tstdempdeducttbl^3_pt").get(0).toString();
                glbObj.lwf_cur = log.GetValuesFromTbl("tstdempdeducttbl^4_lwf").get(0).toString();
                glbObj.secdep_cur = log.GetValuesFromTbl("tstdempdeducttbl^5_securitydep").get(0).toString();
            }


            if (glbObj.get_emplr_ded)
            {
                glbObj.epf_cur = log.GetValuesFromTbl("tstdemprdeducttbl^1_pf").get(0).toString();
                glbObj.eesi_cur = log.GetValuesFromTbl("tstdemprdeducttbl^2_esi").get(0).toString();
                glbObj.gratuity_cur = log.GetValuesFromTbl("tstdemprdeducttbl^3_gratuity").get(0).toString();
                glbObj.bonus_cur = log.GetValuesFromTbl("tstdemprdeducttbl^4_bonus").get(0).toString();
            }


            dblib.pme.delim = "\\.";
            log.delim = "\\.";
            check = true;
        }

        dblib.pme.delim = "\\.";
        log.delim = "\\.";
        return check;
    }

    /**
     * Two-phase lookup on request 83. With ids_only true it loads the student's fee-profile ids
     * into glbObj.spfid_lst from the network. With ids_only false it fetches each of those ids and
     * appends profile id, profile name and profile type to three lists.
     */
    public boolean check_whether_student_binded_to_admission_fees_profile() throws IOException
    {

        boolean check = false;


        // Both delimiters are forced to '\.' up front because every key read below is
        // dot-separated.
        dblib.pme.delim = "\\.";
        log.delim = "\\.";

        // ids_only is not changed inside the method, so exactly one of the two blocks runs on each
        // call.
        if (glbObj.ids_only)
        {

            log.println("in true=====");

            tlvObj.setTlv(83);
            boolean c = log.check_startup_credentials(glbObj.req_type);
            if (c == false)
            {
                return false;
            }
            do_all_network();
            log.println("In Library" + log.error_code);
            if (log.error_code != 0)
            {
                check = false;
            }
            else
            {
                // The list is replaced rather than appended to; the second phase iterates over it.
                glbObj.spfid_lst = log.GetValuesFromTbl("tstudfeesprofiletbl.1_sfpid");
                check = true;
            }
        }


        if (glbObj.ids_only == false)
        {

            log.println("In false============");

            // The three lists are new objects on each call, so references kept from an earlier
            // call keep their old contents.
            glbObj.adm_fees_profid_lst = new ArrayList();
            glbObj.adm_fees_profile_lst = new ArrayList();
            glbObj.prof_type_lst = new ArrayList();


            log.println("this.glbObj.spfid_lst=======" + glbObj.spfid_lst);


            for (int i = 0; i < glbObj.spfid_lst.size(); i++)
            {
                glbObj.spfid_cur = glbObj.spfid_lst.get(i).toString();
                tlvObj.setTlv(83);
                boolean c = log.check_startup_credentials(glbObj.req_type);
                if (c == false)
                {
                    return false;
                }

                // Unlike the id phase, each record is first looked up in the local store whatever
                // finance_multiuser_mode is.
                boolean ca = dblib.get_from_db(glbObj.tlvStr);
                if (ca == false)
                {
                    do_all_network();
                }
                log.println("In Library" + log.error_code);


                if (log.error_code != 0)
                {
                    check = false;

                }
                else
                {


                    glbObj.adm_fees_profid_lst.add(log.GetValuesFromTbl("tstudfeesprofiletbl.4_profid").get(0).toString());
                    glbObj.adm_fees_profile_lst.add(log.GetValuesFromTbl("tstudfeesprofiletbl.6_profile").get(0).toString());
                    glbObj.prof_type_lst.add(log.GetValuesFromTbl("tstudfeesprofiletbl.8_proftype").get(0).toString());

                    // The reply is posted whether it came from the network or the local store.
                    dblib.PostDBExec(log.rcv_buff);
                    check = true;
                }
            }
            log.println("this.glbObj.adm_fees_profid_lst===" + glbObj.adm_fees_profid_lst);
        }
        return check;
    }

    /**
     * Reads the receipt particulars for request 84, trying the local store first, and replaces
     * four glbObj lists with whole reply columns.
     */
    public boolean get_fees_reciept_particulars() throws IOException
    {

        tlvObj.setTlv(84);

        boolean c = log.check_startup_credentials(glbObj.req_type);

        if (c == false)
        {
            return false;
        }

        boolean ca = dblib.get_from_db(glbObj.tlvStr);
        if (ca == false)
        {
            do_all_network();
        }


        boolean check = false;

        log.println("In Library" + log.error_code);


        if (log.error_code != 0)
        {
            check = false;
        }
        else
        {
            // Whole columns are kept, so row k of each of the four lists belongs to the same
            // receipt particular.
            glbObj.frpid_lst = log.GetValuesFromTbl("pfeesreceiptparticularstbl.1_frpid");
            glbObj.srno_lst = log.GetValuesFromTbl("pfeesreceiptparticularstbl.2_srno");
            glbObj.particulars_lst = log.GetValuesFromTbl("pfeesreceiptparticularstbl.3_particulars");
            glbObj.amount_lst = log.GetValuesFromTbl("pfeesreceiptparticularstbl.4_amount");
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        return check;
    }

    /**
     * Sends write request 85 for the fee-structure particulars, staging it in the local store
     * first.
     */
    public boolean insert_fees_particulars_into_student_fees_structure_table() throws IOException
    {

        boolean check = false;

        tlvObj.setTlv(85);

        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (c == false)
        {
            return false;
        }

        // skip_db_exec is raised before get_from_db, and the get_from_db result is ignored; the
        // network call always follows.
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);

        do_all_network();

        if (log.error_code != 0)
        {
            check = false;
        }
        else
        {
            // On success the key column name, not the reply, is handed to PostDBExec.
            dblib.PostDBExec("tstudfeestructuretbl.1_transadjid");
            check = true;
        }

        return check;
    }

    /**
     * Loads the fee-structure transaction ids for request 195 from the network only, replacing
     * glbObj.adjtransid_lst; get_student_fees_structure and
     * update_complete_fees_payment_details_student_fee_structure iterate over that list.
     */
    public boolean get_stud_fees_structure_trans_ids_from_server() throws IOException
    {
        boolean ret = false;

        tlvObj.setTlv(195);
        boolean c = log.check_startup_credentials(glbObj.req_type);

        if (c == false)
        {
            return false;
        }

        do_all_network();

        if (log.error_code != 0)
        {
            ret = false;
        }
        else
        {

            glbObj.adjtransid_lst = log.GetValuesFromTbl("tstudfeestructuretbl.1_transadjid");

            ret = true;
        }
        return ret;
    }

    public boolean get_student_fees_structure() throws IOException
    {
        // The five lists are rebuilt on every call and stay index-aligned with adjtransid_lst: a
        // transaction whose structure cannot be read is dropped from adjtransid_lst.
        glbObj.srno_lst = new ArrayList();
        glbObj.particulars_lst = new ArrayList();
        glbObj.amount_lst = new ArrayList();

        glbObj.paid_amount_lst = new ArrayList();
        log.println("paid amount list init====" + glbObj.paid_amount_lst);
        glbObj.remaining_amount_lst = new ArrayList();
        log.println("rem amount list init=======" + glbObj.remaining_amount_lst);
        boolean check = false;

        // Each id is fetched with request 90, one reply per fee-structure row.
        for (int i = 0; i < glbObj.adjtransid_lst.size(); i++)
        {
            glbObj.adjtransid_cur = glbObj.adjtransid_lst.get(i).toString();
            tlvObj.setTlv(90);

            boolean c = log.check_startup_credentials(glbObj.req_type);
            if (c == false)
            {
                return false;
            }

            // Multi-user mode always sends; single-user mode falls back to the network only when
            // the local store has no answer.
            if (glbObj.finance_multiuser_mode == true)
            {
                do_all_network();
            }
            else
            {
                boolean ca = dblib.get_from_db(glbObj.tlvStr);
                if (ca == false)
                {
                    do_all_network();
                }
            }

            log.println("In Library" + log.error_code);
            if (log.error_code != 0)
            {
                // remove(i--) drops the failed id and steps back, so the id that shifts into slot
                // i is fetched next. Example: ids [A, B, C] with B failing at i=1 leaves [A, C], i
                // returns to 1 and C is fetched; the five value lists then hold rows for A and C
                // only.
                glbObj.adjtransid_lst.remove(i--);
                check = false;
            }
            else
            {
                log.println(i + "===============================================================");
                log.println(i + "::sr no ============= list===" + glbObj.srno_lst);
                // The same column is read again for the log line below; the list receives only the
                // first read.
                glbObj.srno_lst.add(log.GetValuesFromTbl("tstudfeestructuretbl.2_srno").get(0).toString());
                log.println("Recievd sr number==========" + log.GetValuesFromTbl("tstudfeestructuretbl.2_srno").get(0).toString());
                log.println("sr no ============= list===" + glbObj.srno_lst + "\n");

                log.println(i + "::particulars ============= list===" + glbObj.particulars_lst);
                glbObj.particulars_lst.add(log.GetValuesFromTbl("tstudfeestructuretbl.3_particulars").get(0).toString());
                log.println("Recievd particular==========" + log.GetValuesFromTbl("tstudfeestructuretbl.3_particulars").get(0).toString() + "\n");

                log.println(i + "::Amount ============= list===" + glbObj.amount_lst);
                glbObj.amount_lst.add(log.GetValuesFromTbl("tstudfeestructuretbl.4_amount").get(0).toString());
                log.println("Recievd Amount==========" + log.GetValuesFromTbl("tstudfeestructuretbl.4_amount").get(0).toString() + "\n");

                log.println(i + "::Paid Amount ============= list===" + glbObj.paid_amount_lst);
                glbObj.paid_amount_lst.add(log.GetValuesFromTbl("tstudfeestructuretbl.5_adjustedamount").get(0).toString());
                log.println("Recievd Paid Amount ===============" + log.GetValuesFromTbl("tstudfeestructuretbl.5_adjustedamount").get(0).toString() + "\n");


                log.println(i + "::Remaining Amount ============= list===" + glbObj.remaining_amount_lst);
                glbObj.remaining_amount_lst.add(log.GetValuesFromTbl("tstudfeestructuretbl.6_remaining").get(0).toString());

                log.println("Recievd Remaining Amount =================" + log.GetValuesFromTbl("tstudfeestructuretbl.6_remaining").get(0).toString());
                // Single-user mode posts each successful reply to the local store.
                if (glbObj.finance_multiuser_mode == false)
                {
                    dblib.PostDBExec(log.rcv_buff);
                }
                check = true;
            }
        }
        return check;
    }

    /**
     * Reads the total fee amount for request 91 from the network. The aggregate column keys
     * contain "sum(amount)" literally and are still split on the '.' delimiter.
     */
    public boolean get_total_college_fees() throws IOException
    {

        tlvObj.setTlv(91);
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (c == false)
        {
            return false;
        }
        do_all_network();

        boolean check = false;
        log.println("In Library" + log.error_code);
        if (log.error_code != 0)
        {
            check = false;
        }
        else
        {
            // from_feature is compared with equals, so it must not be null. Any value other than
            // "Transport" or "Hostel" reads the student fee-structure table.
            if (glbObj.from_feature.equals("Transport") || glbObj.from_feature.equals("Hostel"))
            {
                glbObj.total_college_fees = log.GetValuesFromTbl("tproffeestructuretbl.1_sum(amount)").get(0).toString();
            }
            else
            {
                glbObj.total_college_fees = log.GetValuesFromTbl("tstudfeestructuretbl.1_sum(amount)").get(0).toString();
            }
            check = true;
        }
        return check;
    }

    /**
     * Reads the amount still due for request 92 from the network into
     * glbObj.student_fees_to_be_paid.
     */
    public boolean get_students_fees_amount_to_be_paid() throws IOException
    {

        tlvObj.setTlv(92);
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (c == false)
        {
            return false;
        }
        do_all_network();
        boolean check = false;

        log.println("In Library" + log.error_code);
        if (log.error_code != 0)
        {
            check = false;
        }
        else
        {

            // The refund flag chooses the column: true takes the sum of adjustedamount, which
            // get_student_fees_structure stores as paid amounts, and false takes the sum of
            // remaining. The two tests are complementary, so exactly one assignment runs.
            if (glbObj.refund == true)
            {
                glbObj.student_fees_to_be_paid = log.GetValuesFromTbl("tstudfeestructuretbl.1_sum(adjustedamount)").get(0).toString();
            }

            if (glbObj.refund == false)
            {
                glbObj.student_fees_to_be_paid = log.GetValuesFromTbl("tstudfeestructuretbl.1_sum(remaining)").get(0).toString();
            }
            check = true;
        }
        return check;
    }

    /**
     * Reads remaining and adjusted amounts for the current adjustment id with request 93, trying
     * the local store first and posting the reply afterwards.
     */
    public boolean get_ramaining_and_paid_amount_for_the_adjid() throws IOException
    {
        tlvObj.setTlv(93);
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (c == false)
        {
            return false;
        }

        boolean ca = dblib.get_from_db(glbObj.tlvStr);
        if (ca == false)
        {
            do_all_network();
        }


        boolean check = false;

        log.println("In Library" + log.error_code);
        if (log.error_code != 0)
        {
            check = false;
        }
        else
        {
            glbObj.remaining_amount = log.GetValuesFromTbl("tstudfeestructuretbl.1_remaining").get(0).toString();
            glbObj.adjusted_amount = log.GetValuesFromTbl("tstudfeestructuretbl.2_adjustedamount").get(0).toString();

            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        return check;
    }

    /**
     * Sends update request 94 once per fee-structure row and stages each update in the local
     * store. The result reflects the last row only, and a credentials failure returns false after
     * earlier rows have already been sent.
     */
    public boolean update_complete_fees_payment_details_student_fee_structure() throws IOException
    {

        boolean check = false;

        // amount_lst lines up with adjtransid_lst by index, as get_student_fees_structure builds
        // them.
        for (int i = 0; i < glbObj.adjtransid_lst.size(); i++)
        {
            glbObj.complete_fee_trans_adjtransid_cur = glbObj.adjtransid_lst.get(i).toString();
            glbObj.complete_fee_trans_amount_cur = glbObj.amount_lst.get(i).toString();

            tlvObj.setTlv(94);

            boolean c = log.check_startup_credentials(glbObj.req_type);
            if (c == false)
            {
                return false;
            }
            // Raised on every pass, so each update is staged before its network call.
            dblib.skip_db_exec = true;
            dblib.get_from_db(glbObj.tlvStr);
            do_all_network();



            if (log.error_code != 0)
            {
                check = false;
            }
            else
            {
                // An empty key is posted for updates, where no new id is produced.
                dblib.PostDBExec("");
                check = true;
            }
        }
        return check;
    }

    /**
     * Inserts the complete-payment fee record with request 95. In multi-user mode the local store
     * is neither staged nor posted to, so only the server receives the insert.
     */
    public boolean insert_into_tstudfeestbl_complete_fees_payment() throws IOException
    {
        tlvObj.setTlv(95);
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (c == false)
        {
            return false;
        }

        boolean ch = false;
        if (glbObj.finance_multiuser_mode == false)
        {
            dblib.skip_db_exec = true;
            dblib.get_from_db(glbObj.tlvStr);
        }
        do_all_network();

        if (log.error_code != 0)
        {
            ch = false;
        }
        else
        {
            if (glbObj.finance_multiuser_mode == false)
            {
                // Posts the fee table's id column as the key of the new row.
                dblib.PostDBExec("tstudfeestbl.1_sfid");
            }
            ch = true;
        }
        return ch;
    }

    /**
     * Inserts a complete payment into the other-fees table with request 304, always staging it
     * locally and posting the osfid key on success.
     */
    public boolean insert_into_tstud_other_feestbl_complete_fees_payment() throws IOException
    {
        tlvObj.setTlv(304);
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (c == false)
        {
            return false;
        }

        boolean ch = false;

        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();

        if (log.error_code != 0)
        {
            ch = false;
        }
        else
        {
            dblib.PostDBExec("tstudotherfeestbl.1_osfid");
            ch = true;
        }
        return ch;
    }

    /**
     * Inserts a partial payment with request 96; the single-user post depends on from_feature.
     */
    public boolean insert_into_tstudfeestbl_partial_fees_payment() throws IOException {
        boolean c;
        tlvObj.setTlv(96);
        c = log.check_startup_credentials(glbObj.req_type);
        if (!c) {
            return false;
        }
        boolean ch = false;
        if (!glbObj.finance_multiuser_mode) {
            dblib.skip_db_exec = true;
            dblib.get_from_db(glbObj.tlvStr);
        }
        do_all_network();
        if (log.error_code != 0) {
            ch = false;
        } else {
            if (!glbObj.finance_multiuser_mode) {
                // "Admission_Fees" and "Scholarship" post the sfid key and "Hostel", "Transport"
                // and "Misc" post the osfid key. Any other feature posts nothing but still returns
                // true.
                if (glbObj.from_feature.equals("Admission_Fees") || glbObj.from_feature.equals("Scholarship")) {
                    dblib.PostDBExec("tstudfeestbl.1_sfid");
                }
                if (glbObj.from_feature.equals("Hostel") || glbObj.from_feature.equals("Transport") || glbObj.from_feature.equals("Misc")) {
                    dblib.PostDBExec("tstudotherfeestbl.1_osfid");
                }
            }
            ch = true;
        }
        return ch;
    }

    /**
     * Partial-payment insert for the other-fees table with request 305; it always stages locally
     * and always posts the osfid key on success.
     */
    public boolean insert_into_tstud_other_feestbl_partial_fees_payment() throws IOException {
        boolean c;
        tlvObj.setTlv(305);
        c = log.check_startup_credentials(glbObj.req_type);
        if (!c) {
            return false;
        }
        boolean ch = false;

        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);

        do_all_network();
        if (log.error_code != 0) {
            ch = false;
        } else {
            dblib.PostDBExec("tstudotherfeestbl.1_osfid");
            ch = true;
        }
        return ch;
    }

    /**
     * Reads the student's fee-table id for request 97, local store first, into
     * glbObj.stud_fees_tbl_id, and posts the reply.
     */
    public boolean get_fees_paid_id_student() throws IOException {

        boolean c;
        tlvObj.setTlv(97);
        c = log.check_startup_credentials(glbObj.req_type);
        if (!c) {
            return false;
        }
        boolean ca = dblib.get_from_db(glbObj.tlvStr);
        if (ca == false) {
            do_all_network();
        }
        boolean check = false;
        log.println("In Library" + log.error_code);
        if (log.error_code != 0) {
            check = false;
        } else {
            glbObj.stud_fees_tbl_id = log.GetValuesFromTbl("tstudfeestbl.1_sfid").get(0).toString();
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        return check;
    }

    /**
     * Inserts a fee transaction with request 98. In single-user mode the posted key is chosen by
     * the first matching flag, in this order: update_interest, add_intrst_entry,
     * update_intrst_entry, then from_feature.
     */
    public boolean insert_into_tstudfeestranstbl() throws IOException {

        boolean c;
        tlvObj.setTlv(98);
        c = log.check_startup_credentials(glbObj.req_type);
        if (!c) {
            return false;
        }
        boolean ch = false;
        if (!glbObj.finance_multiuser_mode) {
            dblib.skip_db_exec = true;
            dblib.get_from_db(glbObj.tlvStr);
        }
        do_all_network();
        if (log.error_code != 0) {
            ch = false;
        } else {
            if (!glbObj.finance_multiuser_mode) {
                // Example: with both update_interest and add_intrst_entry set, only the empty-key
                // post runs and the itid key is not posted.
                if (glbObj.update_interest) {
                    dblib.PostDBExec("");
                } else if (glbObj.add_intrst_entry) {
                    dblib.PostDBExec("tintrtranstbl.1_itid");
                } else if (glbObj.update_intrst_entry) {
                    dblib.PostDBExec("");
                } else {
                    if (glbObj.from_feature.equals("Admission_Fees") || glbObj.from_feature.equals("Scholarship")) {
                        dblib.PostDBExec("tstudfeestranstbl.1_sftransid");
                    }
                    if (glbObj.from_feature.equals("Hostel") || glbObj.from_feature.equals("Transport") || glbObj.from_feature.equals("Misc")) {
                        dblib.PostDBExec("tstudotherfeestranstbl.1_osftransid");
                    }
                }
            }
            ch = true;
        }
        return ch;
    }

    /**
     * Inserts an other-fees transaction with request 306, staged locally, and posts the osftransid
     * key on success.
     */
    public boolean insert_into_tstudotherfeestranstbl() throws IOException {

        boolean c;
        tlvObj.setTlv(306);
        c = log.check_startup_credentials(glbObj.req_type);
        if (!c) {
            return false;
        }
        boolean ch = false;

        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            ch = false;
        } else {
            dblib.PostDBExec("tstudotherfeestranstbl.1_osftransid");
            ch = true;
        }
        return ch;
    }

    /**
     * Updates the fee-table balance with request 99; the write is staged locally and an empty key
     * is posted on success.
     */
    public boolean update_studfeestbl_balance() throws IOException {

        boolean c;
        boolean check = false;
        tlvObj.setTlv(99);
        c = log.check_startup_credentials(glbObj.req_type);
        if (!c) {
            return false;
        }
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            check = false;
        } else {
            dblib.PostDBExec("");
            check = true;
        }
        return check;
    }

    /**
     * Same staged update as the balance update above, but for the other-fees table with request
     * 307.
     */
    public boolean update_studotherfeestbl_balance() throws IOException {
        boolean c;
        boolean check = false;
        tlvObj.setTlv(307);
        c = log.check_startup_credentials(glbObj.req_type);
        if (!c) {
            return false;
        }
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            check = false;
        } else {
            dblib.PostDBExec("");
            check = true;
        }
        return check;
    }

    /**
     * Sends update request 101 once per entry of transadjid_lst, taking the paid and remaining
     * amounts at the same index. fstruct_paid_amount_lst and fstruct_rem_amount_lst must therefore
     * be at least as long as transadjid_lst.
     */
    public boolean update_student_fees_structure_particular_details_by_id() throws IOException {
        boolean c;
        boolean check = false;
        for (int i = 0; i < glbObj.transadjid_lst.size(); i++) {
            glbObj.total_amount_paid = glbObj.fstruct_paid_amount_lst.get(i).toString();
            glbObj.total_remaining_amount = glbObj.fstruct_rem_amount_lst.get(i).toString();
            glbObj.particularid = glbObj.transadjid_lst.get(i).toString();
            tlvObj.setTlv(101);
            c = log.check_startup_credentials(glbObj.req_type);
            if (!c) {
                return false;
            }
            dblib.skip_db_exec = true;
            dblib.get_from_db(glbObj.tlvStr);
            do_all_network();
            if (log.error_code != 0) {
                check = false;
            } else {
                dblib.PostDBExec("");
                check = true;
            }
        }
        return check;
    }

    /**
     * Same loop and request number as the method above, but it sets total_amount_particular from
     * fstruct_amount_lst instead of total_amount_paid; total_amount_paid keeps whatever value it
     * held before.
     */
    public boolean update_student_fees_structure_particular_details_by_id_2() throws IOException {
        boolean c;
        boolean check = false;
        for (int i = 0; i < glbObj.transadjid_lst.size(); i++) {
            glbObj.total_amount_particular = glbObj.fstruct_amount_lst.get(i).toString();
            glbObj.total_remaining_amount = glbObj.fstruct_rem_amount_lst.get(i).toString();
            glbObj.particularid = glbObj.transadjid_lst.get(i).toString();
            tlvObj.setTlv(101);
            c = log.check_startup_credentials(glbObj.req_type);
            if (!c) {
                return false;
            }
            dblib.skip_db_exec = true;
            dblib.get_from_db(glbObj.tlvStr);
            do_all_network();
            if (log.error_code != 0) {
                check = false;
            } else {
                dblib.PostDBExec("");
                check = true;
            }
        }
        return check;
    }

    /**
     * Reads fees already paid for request 102, local store first, into glbObj.feespaid; this reply
     * is not posted to the local store.
     */
    public boolean get_already_paid_amount_student_fees_table() throws IOException {

        boolean c;
        tlvObj.setTlv(102);
        c = log.check_startup_credentials(glbObj.req_type);
        if (!c) {
            return false;
        }
        boolean ca = dblib.get_from_db(glbObj.tlvStr);
        if (ca == false) {
            do_all_network();
        }
        boolean check = false;
        log.println("In Library" + log.error_code);
        if (log.error_code != 0) {
            check = false;
        } else {
            glbObj.feespaid = log.GetValuesFromTbl("tstudfeestbl.1_feespaid").get(0).toString();
            check = true;
        }
        return check;
    }

    /**
     * Other-fees counterpart of the read above, using request 303; it writes the same
     * glbObj.feespaid field.
     */
    public boolean get_already_paid_amount_other_student_fees_table() throws IOException {
        boolean c;
        tlvObj.setTlv(303);
        c = log.check_startup_credentials(glbObj.req_type);
        if (!c) {
            return false;
        }
        boolean ca = dblib.get_from_db(glbObj.tlvStr);
        if (ca == false) {
            do_all_network();
        }
        boolean check = false;
        log.println("In Library" + log.error_code);
        if (log.error_code != 0) {
            check = false;
        } else {
            glbObj.feespaid = log.GetValuesFromTbl("tstudotherfeestbl.1_feespaid").get(0).toString();
            check = true;
        }
        return check;
    }


    /**
     * Fetches each transaction in glbObj.sftransid_lst with request 105 and sorts it into one of
     * six groups of parallel lists by the text of its mode column. The groups are general,
     * additions, refunds, dispersals, concessions and savings. The result reflects the last
     * transaction processed.
     */
    public boolean get_transaction_summary() throws IOException {
        boolean check = false;
        /*For General*/
        glbObj.paid_sftransid_lst.clear();
        glbObj.paid_trans_date_lst.clear();
        glbObj.paid_fees_paid_lst.clear();
        glbObj.paid_mode_lst.clear();
        glbObj.paid_scholarship_lst.clear();
        glbObj.paid_checkno_lst.clear();
        glbObj.paid_checkdate_lst.clear();
        glbObj.paid_bankname_lst.clear();
        glbObj.paid_ddno_lst.clear();
        glbObj.paid_dddate_lst.clear();
        glbObj.paid_scholtype_lst.clear();
        glbObj.paid_scholid_lst.clear();
        glbObj.paid_chalanno_lst.clear();
        glbObj.paid_bnk_account_lst.clear();
        glbObj.paid_ifsc_code_lst.clear();
        glbObj.paid_trans_remark_lst.clear();

        glbObj.ledger_enrty_lst.clear();
        glbObj.deduct_entry_lst.clear();

        /*For Fine/Interest/Misc/Access Amount Added*/
        glbObj.other_sftransid_lst.clear();
        glbObj.other_trans_date_lst.clear();
        glbObj.other_fees_paid_lst.clear();
        glbObj.other_mode_lst.clear();
        glbObj.other_scholarship_lst.clear();
        glbObj.other_checkno_lst.clear();
        glbObj.other_checkdate_lst.clear();
        glbObj.other_bankname_lst.clear();
        glbObj.other_ddno_lst.clear();
        glbObj.other_dddate_lst.clear();
        glbObj.other_scholtype_lst.clear();
        glbObj.other_scholid_lst.clear();
        glbObj.other_chalanno_lst.clear();
        glbObj.other_bnk_account_lst.clear();
        glbObj.other_ifsc_code_lst.clear();
        glbObj.other_trans_remark_lst.clear();


        /*For Refund*/
        glbObj.refund_sftransid_lst.clear();
        glbObj.refund_trans_date_lst.clear();
        glbObj.refund_fees_paid_lst.clear();
        glbObj.refund_mode_lst.clear();
        glbObj.refund_scholarship_lst.clear();
        glbObj.refund_checkno_lst.clear();
        glbObj.refund_checkdate_lst.clear();
        glbObj.refund_bankname_lst.clear();
        glbObj.refund_ddno_lst.clear();
        glbObj.refund_dddate_lst.clear();
        glbObj.refund_scholtype_lst.clear();
        glbObj.refund_scholid_lst.clear();
        glbObj.refund_chalanno_lst.clear();
        glbObj.refund_bnk_account_lst.clear();
        glbObj.refund_ifsc_code_lst.clear();
        glbObj.refund_trans_remark_lst.clear();

        /*For Excess/Access Amount Disperse*/
        glbObj.adj_sftransid_lst.clear();
        glbObj.adj_trans_date_lst.clear();
        glbObj.adj_fees_paid_lst.clear();
        glbObj.adj_mode_lst.clear();
        glbObj.adj_scholarship_lst.clear();
        glbObj.adj_checkno_lst.clear();
        glbObj.adj_checkdate_lst.clear();
        glbObj.adj_bankname_lst.clear();
        glbObj.adj_ddno_lst.clear();
        glbObj.adj_dddate_lst.clear();
        glbObj.adj_scholtype_lst.clear();
        glbObj.adj_scholid_lst.clear();
        glbObj.adj_chalanno_lst.clear();
        glbObj.adj_bnk_account_lst.clear();
        glbObj.adj_ifsc_code_lst.clear();
        glbObj.adj_trans_remark_lst.clear();
        glbObj.adj_ledger_enrty_lst.clear();

        /*For Concession*/
        glbObj.con_sftransid_lst.clear();
        glbObj.con_trans_date_lst.clear();
        glbObj.con_fees_paid_lst.clear();
        glbObj.con_mode_lst.clear();
        glbObj.con_scholarship_lst.clear();
        glbObj.con_checkno_lst.clear();
        glbObj.con_checkdate_lst.clear();
        glbObj.con_bankname_lst.clear();
        glbObj.con_ddno_lst.clear();
        glbObj.con_dddate_lst.clear();
        glbObj.con_scholtype_lst.clear();
        glbObj.con_scholid_lst.clear();
        glbObj.con_chalanno_lst.clear();
        glbObj.con_bnk_account_lst.clear();
        glbObj.con_ifsc_code_lst.clear();
        glbObj.con_trans_remark_lst.clear();

        /*For Savings*/
        glbObj.saving_sftransid_lst.clear();
        glbObj.saving_trans_date_lst.clear();
        glbObj.saving_fees_paid_lst.clear();
        glbObj.saving_mode_lst.clear();
        glbObj.saving_scholarship_lst.clear();
        glbObj.saving_checkno_lst.clear();
        glbObj.saving_checkdate_lst.clear();
        glbObj.saving_bankname_lst.clear();
        glbObj.saving_ddno_lst.clear();
        glbObj.saving_dddate_lst.clear();
        glbObj.saving_scholtype_lst.clear();
        glbObj.saving_scholid_lst.clear();
        glbObj.saving_chalanno_lst.clear();
        glbObj.saving_bnk_account_lst.clear();
        glbObj.saving_ifsc_code_lst.clear();
        glbObj.saving_trans_remark_lst.clear();


        // sftransid_lst is normally filled beforehand by get_all_fees_transaction_ids_from_server.
        for (int i = 0; i < glbObj.sftransid_lst.size(); i++) {
            glbObj.sftransid_cur = glbObj.sftransid_lst.get(i).toString();
            tlvObj.setTlv(105);
            boolean c = log.check_startup_credentials(glbObj.req_type);
            if (c == false) {
                return false;
            }
            // The two tests on finance_multiuser_mode are complementary, so exactly one fetch path
            // runs.
            if (glbObj.finance_multiuser_mode) {
                do_all_network();
            }
            if (!glbObj.finance_multiuser_mode) {
                boolean ca = dblib.get_from_db(glbObj.tlvStr);
                if (!ca) {
                    do_all_network();
                }
            }
            log.println("In Library" + log.error_code);
            if (log.error_code != 0) {
                check = false;
            } else {
                // The mode is read once to pick the group and again inside the group, so both
                // reads give the same value.
                String mode = log.GetValuesFromTbl("tstudfeestranstbl.3_mode").get(0).toString();
                // The tests run in order and the first match wins. Example: "Fine Add" goes to the
                // other_* lists, "Paid Fee Refund" to refund_*, "Excess Amount Disperse(" to
                // adj_*, any mode containing "Concession" to con_*, "Savings" to saving_*, and
                // anything else to paid_*.
                if (mode.contains("Fine Add") || mode.contains("Interest Add") || mode.contains("Access Amount Add") || mode.contains("Excess Amount Add") || mode.contains("Misc Fee Add")) {/*For Fine Add,Interest Add,Miscellaneous Fee Add,Access/Excess Amount Add*/
                    glbObj.other_sftransid_lst.add(glbObj.sftransid_cur);
                    glbObj.other_trans_date_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.1_transdate").get(0).toString());
                    glbObj.other_fees_paid_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.2_feespaid").get(0).toString());
                    glbObj.other_mode_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.3_mode").get(0).toString());
                    glbObj.other_scholarship_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.4_scholarship").get(0).toString());
                    glbObj.other_checkno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.5_checkno").get(0).toString());
                    glbObj.other_checkdate_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.6_checkdate").get(0).toString());
                    glbObj.other_bankname_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.7_bankname").get(0).toString());
                    glbObj.other_ddno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.8_ddno").get(0).toString());
                    glbObj.other_dddate_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9_dddate").get(0).toString());
                    glbObj.other_scholtype_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9a_scholtype").get(0).toString());
                    glbObj.other_scholid_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9b_schid").get(0).toString());
                    glbObj.other_chalanno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9g_chalanno").get(0).toString());
                    glbObj.other_bnk_account_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9h_accountno").get(0).toString());
                    glbObj.other_ifsc_code_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9i_ifsccode").get(0).toString());
                    glbObj.other_trans_remark_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9j_remark").get(0).toString());
                } else if (mode.contains("Excess Amount Refund(") || mode.contains("Paid Fee Refund") || mode.contains("Access Amount Refund(")) {/*For AA Refund,EA Refund,PF Refund*/
                    glbObj.refund_sftransid_lst.add(glbObj.sftransid_cur);
                    glbObj.refund_trans_date_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.1_transdate").get(0).toString());
                    glbObj.refund_fees_paid_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.2_feespaid").get(0).toString());
                    glbObj.refund_mode_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.3_mode").get(0).toString());
                    glbObj.refund_scholarship_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.4_scholarship").get(0).toString());
                    glbObj.refund_checkno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.5_checkno").get(0).toString());
                    glbObj.refund_checkdate_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.6_checkdate").get(0).toString());
                    glbObj.refund_bankname_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.7_bankname").get(0).toString());
                    glbObj.refund_ddno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.8_ddno").get(0).toString());
                    glbObj.refund_dddate_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9_dddate").get(0).toString());
                    glbObj.refund_scholtype_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9a_scholtype").get(0).toString());
                    glbObj.refund_scholid_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9b_schid").get(0).toString());
                    glbObj.refund_chalanno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9g_chalanno").get(0).toString());
                    glbObj.refund_bnk_account_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9h_accountno").get(0).toString());
                    glbObj.refund_ifsc_code_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9i_ifsccode").get(0).toString());
                    glbObj.refund_trans_remark_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9j_remark").get(0).toString());
                } else if (mode.contains("Excess Amount Disperse-") || mode.contains("Access Amount Disperse-") || mode.contains("Excess Amount Disperse -") || mode.contains("Access Amount Disperse -") || mode.contains("Excess Amount Disperse(") || mode.contains("Access Amount Disperse(")) {/*For Excess/Access Amount Disperse*/
                    glbObj.adj_sftransid_lst.add(glbObj.sftransid_cur);
                    glbObj.adj_trans_date_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.1_transdate").get(0).toString());
                    glbObj.adj_fees_paid_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.2_feespaid").get(0).toString());
                    glbObj.adj_mode_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.3_mode").get(0).toString());
                    glbObj.adj_scholarship_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.4_scholarship").get(0).toString());
                    glbObj.adj_checkno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.5_checkno").get(0).toString());
                    glbObj.adj_checkdate_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.6_checkdate").get(0).toString());
                    glbObj.adj_bankname_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.7_bankname").get(0).toString());
                    glbObj.adj_ddno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.8_ddno").get(0).toString());
                    glbObj.adj_dddate_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9_dddate").get(0).toString());
                    glbObj.adj_scholtype_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9a_scholtype").get(0).toString());
                    glbObj.adj_scholid_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9b_schid").get(0).toString());
                    glbObj.adj_chalanno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9g_chalanno").get(0).toString());
                    glbObj.adj_bnk_account_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9h_accountno").get(0).toString());
                    glbObj.adj_ifsc_code_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9i_ifsccode").get(0).toString());
                    glbObj.adj_trans_remark_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9j_remark").get(0).toString());
                    // Only the dispersal group and the general group record the ledger-entry
                    // column.
                    glbObj.adj_ledger_enrty_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9k_lentry").get(0).toString());
                } else if (mode.contains("Concession")) {/*For Concession*/

                    glbObj.con_sftransid_lst.add(glbObj.sftransid_cur);
                    glbObj.con_trans_date_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.1_transdate").get(0).toString());
                    glbObj.con_fees_paid_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.2_feespaid").get(0).toString());
                    glbObj.con_mode_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.3_mode").get(0).toString());
                    glbObj.con_scholarship_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.4_scholarship").get(0).toString());
                    glbObj.con_checkno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.5_checkno").get(0).toString());
                    glbObj.con_checkdate_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.6_checkdate").get(0).toString());
                    glbObj.con_bankname_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.7_bankname").get(0).toString());
                    glbObj.con_ddno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.8_ddno").get(0).toString());
                    glbObj.con_dddate_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9_dddate").get(0).toString());
                    glbObj.con_scholtype_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9a_scholtype").get(0).toString());
                    glbObj.con_scholid_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9b_schid").get(0).toString());
                    glbObj.con_chalanno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9g_chalanno").get(0).toString());
                    glbObj.con_bnk_account_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9h_accountno").get(0).toString());
                    glbObj.con_ifsc_code_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9i_ifsccode").get(0).toString());
                    glbObj.con_trans_remark_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9j_remark").get(0).toString());
                } else if (mode.contains("Savings")) {/*For Savings*/
                    glbObj.saving_sftransid_lst.add(glbObj.sftransid_cur);
                    glbObj.saving_trans_date_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.1_transdate").get(0).toString());
                    glbObj.saving_fees_paid_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.2_feespaid").get(0).toString());
                    glbObj.saving_mode_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.3_mode").get(0).toString());
                    glbObj.saving_scholarship_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.4_scholarship").get(0).toString());
                    glbObj.saving_checkno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.5_checkno").get(0).toString());
                    glbObj.saving_checkdate_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.6_checkdate").get(0).toString());
                    glbObj.saving_bankname_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.7_bankname").get(0).toString());
                    glbObj.saving_ddno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.8_ddno").get(0).toString());
                    glbObj.saving_dddate_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9_dddate").get(0).toString());
                    glbObj.saving_scholtype_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9a_scholtype").get(0).toString());
                    glbObj.saving_scholid_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9b_schid").get(0).toString());
                    glbObj.saving_chalanno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9g_chalanno").get(0).toString());
                    glbObj.saving_bnk_account_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9h_accountno").get(0).toString());
                    glbObj.saving_ifsc_code_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9i_ifsccode").get(0).toString());
                    glbObj.saving_trans_remark_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9j_remark").get(0).toString());
                } else { /*For General*/
                    // Each group appends the transaction id itself, so every *_sftransid_lst gives
                    // the id behind each row of its group.
                    glbObj.paid_sftransid_lst.add(glbObj.sftransid_cur);
                    glbObj.paid_trans_date_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.1_transdate").get(0).toString());
                    glbObj.paid_fees_paid_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.2_feespaid").get(0).toString());
                    glbObj.paid_mode_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.3_mode").get(0).toString());
                    glbObj.paid_scholarship_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.4_scholarship").get(0).toString());
                    glbObj.paid_checkno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.5_checkno").get(0).toString());
                    glbObj.paid_checkdate_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.6_checkdate").get(0).toString());
                    glbObj.paid_bankname_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.7_bankname").get(0).toString());
                    glbObj.paid_ddno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.8_ddno").get(0).toString());
                    glbObj.paid_dddate_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9_dddate").get(0).toString());
                    glbObj.paid_scholtype_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9a_scholtype").get(0).toString());
                    glbObj.paid_scholid_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9b_schid").get(0).toString());
                    glbObj.paid_chalanno_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9g_chalanno").get(0).toString());
                    glbObj.paid_bnk_account_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9h_accountno").get(0).toString());
                    glbObj.paid_ifsc_code_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9i_ifsccode").get(0).toString());
                    glbObj.paid_trans_remark_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9j_remark").get(0).toString());

                    // The ledger and deduct lists grow only for general rows, so they stay aligned
                    // with the paid_* lists, not with sftransid_lst.
                    glbObj.ledger_enrty_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9k_lentry").get(0).toString());
                    glbObj.deduct_entry_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9m_deduct").get(0).toString());
                }
                // Single-user mode posts every successful reply, whatever group it went to.
                if (!glbObj.finance_multiuser_mode) {
                    dblib.PostDBExec(log.rcv_buff);
                }
                check = true;
            }
        }
        return check;
    }

    /*
     * Fee-related lookups, inserts and updates for hostel, mess, transport and other fees.
     */
    
    public boolean get_total_hostel_fees() throws  IOException
    {
        // Reads the hostel fee amount for request 116, local store first, into
        // glbObj.hostel_total_fees, then posts the reply.
        this.tlvObj.setTlv(116);

        boolean c = log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        
        if(ca == false)
            do_all_network();

        boolean check = false; 

        log.println("In Library"+log.error_code);

        if(log.error_code != 0)
        {
            check = false;
        }

        else
        {
            this.glbObj.hostel_total_fees = log.GetValuesFromTbl("thosteltbl.1_fees").get(0).toString();
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        
        return check;
    }

    public boolean get_students_hostel_fees_amount_to_be_paid() throws  IOException
    {
        // Reads the hostel balance still due for request 117, local store first, and posts the
        // reply.
        this.tlvObj.setTlv(117);

        boolean c = log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        if(ca == false)
            do_all_network();

        boolean check = false; 

        log.println("In Library"+log.error_code);

        if(log.error_code != 0)
        {
            check = false;
        }

        else
        {
            this.glbObj.hostel_balance_amnt = log.GetValuesFromTbl("tstudhostelfeestbl.1_balance").get(0).toString();
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        
        return check;
    }

    public boolean insert_into_tstud_hostel_feestbl_complete_fees_payment() throws  IOException
    {

        // Inserts a complete hostel payment with request 118, staged locally; on success the shfid
        // key column is posted.
        this.tlvObj.setTlv(118);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ch = false; 

        dblib.skip_db_exec = true;

        dblib.get_from_db(this.glbObj.tlvStr);
        
        this.do_all_network();

        if(log.error_code != 0)
        {
            ch = false;
        }

        else
        {
            dblib.PostDBExec("tstudhostelfeestbl.1_shfid");
            ch = true;
        }
        
        return ch;
    }

    public boolean get_hostel_fees_paid_id_student() throws  IOException
    {
        // Reads the student's hostel fee-table id for request 119, local store first; the id
        // becomes the parent key for hostel transactions.
        this.tlvObj.setTlv(119);

        boolean c = log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        
        if(ca == false)
            this.do_all_network();

        boolean check = false; 

        log.println("In Library"+log.error_code);

        if(log.error_code != 0)
        {
            check = false;
        }

        else
        {
            this.glbObj.stud_hostel_fees_tbl_id = log.GetValuesFromTbl("tstudhostelfeestbl.1_shfid").get(0).toString();
   
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        
        return check;
    }

    public boolean insert_into_tstud_hostel_feestranstbl() throws  IOException
    {

        // Inserts a hostel fee transaction with request 120, staged locally; on success the
        // shftransid key is posted.
        this.tlvObj.setTlv(120);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ch = false; 

        dblib.skip_db_exec = true;

        dblib.get_from_db(this.glbObj.tlvStr);
        
        this.do_all_network();

        if(log.error_code != 0)
        {
            ch = false;
        }

        else
        {
            dblib.PostDBExec("tstudhostelfeestranstbl.1_shftransid");
            ch = true;
        }
        
        return ch;
    }

    public boolean get_hostel_fees_transaction_summary() throws  IOException
    {
        // Reads the hostel transactions for request 121, local store first. Eight whole columns
        // replace the shared trans_date_lst, fees_paid_lst and related lists, which the mess and
        // other-fees summaries also fill.
        this.tlvObj.setTlv(121);
        boolean c = log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;
        boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        
        if(ca == false)
            this.do_all_network();

        boolean check = false; 

        log.println("In Library"+log.error_code);

        if(log.error_code != 0)
        {
            check = false;
        }

        else
        {
            this.glbObj.trans_date_lst = log.GetValuesFromTbl("tstudhostelfeestranstbl.1_transdate");
            this.glbObj.fees_paid_lst = log.GetValuesFromTbl("tstudhostelfeestranstbl.2_feespaid");
            this.glbObj.mode_lst = log.GetValuesFromTbl("tstudhostelfeestranstbl.3_mode");
            this.glbObj.checkno_lst = log.GetValuesFromTbl("tstudhostelfeestranstbl.4_checkno");
            this.glbObj.checkdate_lst = log.GetValuesFromTbl("tstudhostelfeestranstbl.5_checkdate");
            this.glbObj.bankname_lst = log.GetValuesFromTbl("tstudhostelfeestranstbl.6_bankname");
            this.glbObj.ddno_lst = log.GetValuesFromTbl("tstudhostelfeestranstbl.7_ddno");
            this.glbObj.dddate_lst = log.GetValuesFromTbl("tstudhostelfeestranstbl.8_dddate");

            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        
        return check;
    }

    public boolean get_total_mess_fees() throws  IOException
    {
        // Reads the mess fee amount for request 122, local store first, into
        // glbObj.mess_total_fees.
        this.tlvObj.setTlv(122);

        boolean c = log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        
        if(ca == false)
            do_all_network();

        boolean check = false; 

        log.println("In Library"+log.error_code);

        if(log.error_code != 0)
        {
            check = false;
        }

        else
        {
            this.glbObj.mess_total_fees = log.GetValuesFromTbl("tmesstbl.1_fees").get(0).toString();
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        
        return check;
    }

    public boolean get_students_mess_fees_amount_to_be_paid() throws  IOException
    {
        // Reads the mess balance still due for request 123, local store first, and posts the
        // reply.
        this.tlvObj.setTlv(123);

        boolean c = log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        if(ca == false)
            do_all_network();

        boolean check = false; 

        log.println("In Library"+log.error_code);

        if(log.error_code != 0)
        {
            check = false;
        }

        else
        {
            this.glbObj.mess_balance_amnt = log.GetValuesFromTbl("tstudmessfeestbl.1_balance").get(0).toString();
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        
        return check;
    }

    public boolean insert_into_tstud_mess_feestbl_complete_fees_payment() throws  IOException
    {

        // Inserts a complete mess payment with request 124, staged locally; on success the smfid
        // key is posted.
        this.tlvObj.setTlv(124);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ch = false; 

        dblib.skip_db_exec = true;

        dblib.get_from_db(this.glbObj.tlvStr);
        
        this.do_all_network();

        if(log.error_code != 0)
        {
            ch = false;
        }

        else
        {
            dblib.PostDBExec("tstudmessfeestbl.1_smfid");
            ch = true;
        }
        
        return ch;
    }

    public boolean get_mess_fees_paid_id_student() throws  IOException
    {
        // Reads the student's mess fee-table id for request 125, local store first, into
        // glbObj.stud_mess_fees_tbl_id.
        this.tlvObj.setTlv(125);

        boolean c = log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        
        if(ca == false)
            this.do_all_network();

        boolean check = false; 

        log.println("In Library"+log.error_code);

        if(log.error_code != 0)
        {
            check = false;
        }

        else
        {
            this.glbObj.stud_mess_fees_tbl_id = log.GetValuesFromTbl("tstudmessfeestbl.1_smfid").get(0).toString();
   
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        
        return check;
    }

    public boolean insert_into_tstud_mess_feestranstbl() throws  IOException
    {

        // Inserts a mess fee transaction with request 126, staged locally; on success the
        // smftransid key is posted.
        this.tlvObj.setTlv(126);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ch = false; 

        dblib.skip_db_exec = true;

        dblib.get_from_db(this.glbObj.tlvStr);
        
        this.do_all_network();

        if(log.error_code != 0)
        {
            ch = false;
        }

        else
        {
            dblib.PostDBExec("tstudmessfeestranstbl.1_smftransid");
            ch = true;
        }
        
        return ch;
    }

    public boolean get_mess_fees_transaction_summary() throws  IOException
    {
        // Reads the mess transactions for request 127 and replaces the same eight shared lists
        // that the hostel summary fills, so only the latest summary's rows remain.
        this.tlvObj.setTlv(127);
        boolean c = log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;
        boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        
        if(ca == false)
            this.do_all_network();

        boolean check = false; 

        log.println("In Library"+log.error_code);

        if(log.error_code != 0)
        {
            check = false;
        }

        else
        {
            this.glbObj.trans_date_lst = log.GetValuesFromTbl("tstudmessfeestranstbl.1_transdate");
            this.glbObj.fees_paid_lst = log.GetValuesFromTbl("tstudmessfeestranstbl.2_feespaid");
            this.glbObj.mode_lst = log.GetValuesFromTbl("tstudmessfeestranstbl.3_mode");
            this.glbObj.checkno_lst = log.GetValuesFromTbl("tstudmessfeestranstbl.4_checkno");
            this.glbObj.checkdate_lst = log.GetValuesFromTbl("tstudmessfeestranstbl.5_checkdate");
            this.glbObj.bankname_lst = log.GetValuesFromTbl("tstudmessfeestranstbl.6_bankname");
            this.glbObj.ddno_lst = log.GetValuesFromTbl("tstudmessfeestranstbl.7_ddno");
            this.glbObj.dddate_lst = log.GetValuesFromTbl("tstudmessfeestranstbl.8_dddate");

            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        
        return check;
    }

    public boolean insert_into_stud_hostel_feestbl_partial_fees_payment() throws  IOException
    {

        // Inserts a partial hostel payment with request 128; on success it posts the same shfid
        // key as the complete-payment insert.
        this.tlvObj.setTlv(128);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;
        boolean ch = false; 

        dblib.skip_db_exec = true;

        dblib.get_from_db(this.glbObj.tlvStr);
        
        this.do_all_network();

        if(log.error_code != 0)
        {
            ch = false;
        }

        else
        {
            dblib.PostDBExec("tstudhostelfeestbl.1_shfid");
            ch = true;
        }
        
        return ch;
    }

    public boolean update_stud_hostel_tbl_balance() throws  IOException
    {
        boolean check = false; 

        // Updates the hostel balance with request 129 while holding log's application lock.
        this.tlvObj.setTlv(129);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        // The finally block releases the lock even when the network call throws IOException. The
        // hostel, mess and transport balance updates and the scholarship update are the only
        // routines here that take this lock.
        log.AppLock();
        try
        {
            dblib.skip_db_exec = true;

            dblib.get_from_db(this.glbObj.tlvStr);
        
            this.do_all_network();

            if(log.error_code != 0)
            {
                check = false;
            }

            else
            {
                dblib.PostDBExec("");
                check = true;
            }
        }
        finally
        {
            log.AppUnLock();
        }

        return check;
    }

    public boolean get_already_paid_amount_student_hostel_fees_table() throws  IOException
    {
        // Reads hostel fees already paid for request 130, local store first, into
        // glbObj.hostelfeespaid.
        this.tlvObj.setTlv(130);

        boolean c = log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        
        if(ca == false)
            this.do_all_network();

        boolean check = false; 

        log.println("In Library"+log.error_code);

        if(log.error_code != 0)
        {
            check = false;
        }

        else
        {
            this.glbObj.hostelfeespaid = log.GetValuesFromTbl("tstudhostelfeestbl.1_feespaid").get(0).toString();
   
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        
        return check;
    }

    public boolean insert_into_stud_mess_feestbl_partial_fees_payment() throws  IOException
    {

        // Inserts a partial mess payment with request 131, staged locally; on success the smfid
        // key is posted.
        this.tlvObj.setTlv(131);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ch = false;

        dblib.skip_db_exec = true;

        dblib.get_from_db(this.glbObj.tlvStr);
        
        this.do_all_network();

        if(log.error_code != 0)
        {
            ch = false;
        }

        else
        {
            dblib.PostDBExec("tstudmessfeestbl.1_smfid");
            ch = true;
        }
        
        return ch;
    }

    public boolean get_already_paid_amount_student_mess_fees_table() throws  IOException
    {
        // Reads mess fees already paid for request 132, local store first, into
        // glbObj.messfeespaid.
        this.tlvObj.setTlv(132);

        boolean c = log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        
        if(ca == false)
            this.do_all_network();

        boolean check = false; 

        log.println("In Library"+log.error_code);

        if(log.error_code != 0)
        {
            check = false;
        }

        else
        {
            this.glbObj.messfeespaid = log.GetValuesFromTbl("tstudmessfeestbl.1_feespaid").get(0).toString();
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        
        return check;
    }

    public boolean update_stud_mess_tbl_balance() throws  IOException
    {
        boolean check = false; 

        // Updates the mess balance with request 133 under the application lock; the unlock runs
        // whether the update succeeds or throws.
        this.tlvObj.setTlv(133);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        log.AppLock();
        try
        {
            dblib.skip_db_exec = true;

            dblib.get_from_db(this.glbObj.tlvStr);
        
            this.do_all_network();

            if(log.error_code != 0)
            {
                check = false;
            }

            else
            {
                dblib.PostDBExec("");
                check = true;
            }
        }
        finally
        {
            log.AppUnLock();
        }

        return check;
    }

    public boolean update_scholarsh_to_disperse_scholarship_table() throws  IOException
    {
        boolean check = false; 

        // Records scholarship dispersal with request 134, under the same lock and staging pattern
        // as the balance updates.
        this.tlvObj.setTlv(134);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        log.AppLock();
        try
        {
            dblib.skip_db_exec = true;

            dblib.get_from_db(this.glbObj.tlvStr);
        
            this.do_all_network();

            if(log.error_code != 0)
            {
                check = false;
            }

            else
            {
                dblib.PostDBExec("");
                check = true;
            }
        }
        finally
        {
            log.AppUnLock();
        }

        return check;
    }

    public boolean get_other_fees_transaction_summary() throws  IOException
    {
        // Fetches each other-fees transaction in glbObj.osftransid_lst with request 141, local
        // store first, and appends eleven columns per transaction. The eight shared lists are
        // cleared rather than replaced, so they must already be non-null.
        boolean check = false; 

        this.glbObj.trans_date_lst.clear();
        this.glbObj.fees_paid_lst.clear();
        this.glbObj.mode_lst.clear();
        this.glbObj.checkno_lst.clear();
        this.glbObj.checkdate_lst.clear();
        this.glbObj.bankname_lst.clear();
        this.glbObj.ddno_lst.clear();
        this.glbObj.dddate_lst.clear();
        this.glbObj.chalanno_lst.clear();
        this.glbObj.bnk_account_lst.clear();
        this.glbObj.ifsc_code_lst.clear();

       for(int i = 0; i < this.glbObj.osftransid_lst.size(); i++)
       {

            this.glbObj.osftransid_cur = this.glbObj.osftransid_lst.get(i).toString();
            this.tlvObj.setTlv(141);

            boolean c = log.check_startup_credentials(glbObj.req_type);

            if(c == false) return false;
            
            boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        
            if(ca == false)
            this.do_all_network();

            log.println("In Library"+log.error_code);

            if(log.error_code != 0)
            {
                check = false;
            }

            else
            {
                // Challan, account and IFSC use the 9d, 9e and 9f keys of the other-fees
                // transaction table, which differ from the 9g to 9i keys used for
                // tstudfeestranstbl.
                this.glbObj.trans_date_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.1_transdate").get(0).toString());
                this.glbObj.fees_paid_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.2_feespaid").get(0).toString());
                this.glbObj.mode_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.3_mode").get(0).toString());
                this.glbObj.checkno_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.4_checkno").get(0).toString());
                this.glbObj.checkdate_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.5_checkdate").get(0).toString());
                this.glbObj.bankname_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.6_bankname").get(0).toString());
                this.glbObj.ddno_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.7_ddno").get(0).toString());
                this.glbObj.dddate_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.8_dddate").get(0).toString());
                this.glbObj.chalanno_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.9d_chalanno").get(0).toString());
                this.glbObj.bnk_account_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.9e_accountno").get(0).toString());
                this.glbObj.ifsc_code_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.9f_ifsccode").get(0).toString());

                dblib.PostDBExec(log.rcv_buff);
                check = true;
            }

       }
        
        
        return check;
    }

    public boolean get_total_transport_fees() throws  IOException
    {
        // Reads the transport fee amount for request 142, local store first, into
        // glbObj.transport_total_fees.
        this.tlvObj.setTlv(142);

        boolean c = log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        
        if(ca == false)
            do_all_network();

        boolean check = false; 

        log.println("In Library"+log.error_code);

        if(log.error_code != 0)
        {
            check = false;
        }

        else
        {
            this.glbObj.transport_total_fees = log.GetValuesFromTbl("troutetbl.1_fees").get(0).toString();
            dblib.PostDBExec(log.rcv_buff);

            check = true;
        }
        
        return check;
    }

    public boolean get_students_transport_fees_amount_to_be_paid() throws  IOException
    {
        // Reads the transport balance still due for request 143, local store first, and posts the
        // reply.
        this.tlvObj.setTlv(143);

        boolean c = log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        
        if(ca == false)
           do_all_network();

        boolean check = false; 

        log.println("In Library"+log.error_code);

        if(log.error_code != 0)
        {
            check = false;
        }

        else
        {
            this.glbObj.transport_balance_amnt = log.GetValuesFromTbl("tstudtransportfeestbl.1_balance").get(0).toString();
            dblib.PostDBExec(log.rcv_buff);

            check = true;
        }
        
        return check;
    }

    public boolean insert_into_tstud_transport_feestbl_complete_fees_payment() throws  IOException
    {

        // Inserts a complete transport payment with request 144, staged locally; on success the
        // stfid key is posted.
        this.tlvObj.setTlv(144);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ch = false; 

        dblib.skip_db_exec = true;

        dblib.get_from_db(this.glbObj.tlvStr);
        
        this.do_all_network();

        if(log.error_code != 0)
        {
            ch = false;
        }

        else
        {
            dblib.PostDBExec("tstudtransportfeestbl.1_stfid");
            ch = true;
        }
        
        return ch;
    }

    public boolean get_transport_fees_paid_id_student() throws  IOException
    {
        // Reads the student's transport fee-table id for request 145, local store first, into
        // glbObj.stud_transport_fees_tbl_id.
        this.tlvObj.setTlv(145);

        boolean c = log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        
        if(ca == false)
            this.do_all_network();

        boolean check = false; 

        log.println("In Library"+log.error_code);

        if(log.error_code != 0)
        {
            check = false;
        }

        else
        {
            this.glbObj.stud_transport_fees_tbl_id = log.GetValuesFromTbl("tstudtransportfeestbl.1_stfid").get(0).toString();
   
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        
        return check;
    }

    public boolean insert_into_tstud_transport_feestranstbl() throws  IOException
    {

        // Inserts a transport fee transaction with request 146, staged locally; on success the
        // stftransid key is posted.
        this.tlvObj.setTlv(146);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ch = false; 

        dblib.skip_db_exec = true;

        dblib.get_from_db(this.glbObj.tlvStr);
        
        this.do_all_network();

        if(log.error_code != 0)
        {
            ch = false;
        }

        else
        {
            dblib.PostDBExec("tstudtransportfeestranstbl.1_stftransid");
            ch = true;
        }
        
        return ch;
    }

    public boolean insert_into_stud_transport_feestbl_partial_fees_payment() throws  IOException
    {

        // Inserts a partial transport payment with request 147; on success it posts the same stfid
        // key as the complete insert.
        this.tlvObj.setTlv(147);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ch = false;

        dblib.skip_db_exec = true;

        dblib.get_from_db(this.glbObj.tlvStr);
        
        this.do_all_network();

        if(log.error_code != 0)
        {
            ch = false;
        }

        else
        {
            dblib.PostDBExec("tstudtransportfeestbl.1_stfid");
            ch = true;
        }
        
        return ch;
    }

    public boolean get_already_paid_amount_student_transport_fees_table() throws  IOException
    {
        // Reads transport fees already paid for request 148, local store first, into
        // glbObj.transportfeespaid.
        this.tlvObj.setTlv(148);

        boolean c = log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        
        if(ca == false)
            this.do_all_network();

        boolean check = false; 

        log.println("In Library"+log.error_code);

        if(log.error_code != 0)
        {
            check = false;
        }

        else
        {
            this.glbObj.transportfeespaid = log.GetValuesFromTbl("tstudtransportfeestbl.1_feespaid").get(0).toString();
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        
        return check;
    }

    public boolean update_stud_transport_tbl_balance() throws  IOException
    {
        boolean check = false; 

        // Updates the transport balance with request 149 under log's application lock, released in
        // finally.
        this.tlvObj.setTlv(149);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        log.AppLock();
        try
        {
            dblib.skip_db_exec = true;

            dblib.get_from_db(this.glbObj.tlvStr);
        
            this.do_all_network();

            if(log.error_code != 0)
            {
                check = false;
            }

            else
            {
                dblib.PostDBExec("");
                check = true;
            }
        }
        finally
        {
            log.AppUnLock();
        }

        return check;
    }


    public boolean get_mess_fees_all_transaction() throws IOException {

        // Reads the mess transactions for request 266 like get_mess_fees_transaction_summary, and
        // also loads a student-id column into glbObj.Studid_lst so that each row can be matched to
        // a student.
        this.tlvObj.setTlv(266);

        boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

        if (c == false) {
            return false;
        }

        // Check and get from local database if available //

        boolean ca = dblib.get_from_db(glbObj.tlvStr);

        if (ca == false) {

            this.do_all_network();

        }

        boolean check = false;
        this.log.println("In Library" + this.log.error_code);

        if (this.log.error_code != 0) {
            check = false;

        } else {

            this.glbObj.trans_date_lst = this.log.GetValuesFromTbl("tstudmessfeestranstbl.1_transdate");
            this.glbObj.fees_paid_lst = this.log.GetValuesFromTbl("tstudmessfeestranstbl.2_feespaid");
            this.glbObj.mode_lst = this.log.GetValuesFromTbl("tstudmessfeestranstbl.3_mode");
            this.glbObj.checkno_lst = this.log.GetValuesFromTbl("tstudmessfeestranstbl.4_checkno");
            this.glbObj.checkdate_lst = this.log.GetValuesFromTbl("tstudmessfeestranstbl.5_checkdate");
            this.glbObj.bankname_lst = this.log.GetValuesFromTbl("tstudmessfeestranstbl.6_bankname");
            this.glbObj.ddno_lst = this.log.GetValuesFromTbl("tstudmessfeestranstbl.7_ddno");
            this.glbObj.dddate_lst = this.log.GetValuesFromTbl("tstudmessfeestranstbl.8_dddate");

            this.glbObj.Studid_lst = this.log.GetValuesFromTbl("tstudmessfeestranstbl.8_studid");
            this.dblib.PostDBExec(this.log.rcv_buff);


            check = true;

        }

        return check;
    }


    public boolean get_all_fees_transaction_ids_from_server() throws IOException {

        boolean check = false;

        // Loads the student's fee transaction ids for request 295 from the network into
        // glbObj.sftransid_lst, the list that get_transaction_summary iterates.
        this.tlvObj.setTlv(295);

        boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

        if (c == false) {
            return false;
        }

        this.do_all_network();

        if (this.log.error_code != 0) {
            check = false;
        } else {

            this.glbObj.sftransid_lst = this.log.GetValuesFromTbl("tstudfeestranstbl.1_sftransid");

            check = true;

        }

        return check;
    }

    public boolean check_whether_student_binded_to_other_fees_profile() throws IOException {
        // Reads the student's other-fee profiles for request 301, local store first; the profile
        // id and name lists are replaced with whole reply columns.
        this.tlvObj.setTlv(301);

        boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

        if (c == false) {
            return false;
        }

        // Check and get from local database if available //
        boolean ca = dblib.get_from_db(glbObj.tlvStr);

        if (ca == false) {

            this.do_all_network();

        }

        boolean check = false;

        this.log.println("In Library" + this.log.error_code);
        if (this.log.error_code != 0) {
            check = false;

        } else {

            this.glbObj.other_fees_profid_lst = this.log.GetValuesFromTbl("tstudfeesprofiletbl.4_profid");
            this.glbObj.other_fees_profile_lst = this.log.GetValuesFromTbl("tstudfeesprofiletbl.6_profile");
            this.dblib.PostDBExec(this.log.rcv_buff);
            check = true;

        }

        return check;
    }

    public boolean update_concession_amount_to_studfeestbl() throws IOException {

        boolean check = false;
        // Writes the concession amount with request 311, staged locally; an empty key is posted on
        // success.
        this.tlvObj.setTlv(311);

        boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

        if (c == false) {
            return false;
        }

        dblib.skip_db_exec = true;

        dblib.get_from_db(glbObj.tlvStr);

        this.do_all_network();

        if (this.log.error_code != 0) {
            check = false;
        } else {


            dblib.PostDBExec("");


            check = true;

        }

        return check;
    }


    public boolean update_fine_interest_concession() throws IOException {
        boolean check = false;
        // Writes fine and interest concessions with request 781 using the same staged-update
        // pattern.
        this.tlvObj.setTlv(781);

        boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

        if (c == false) {
            return false;
        }

        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        this.do_all_network();

        if (this.log.error_code != 0) {

            check = false;
        } else {


            dblib.PostDBExec("");



            check = true;

        }

        return check;
    }



    public boolean get_all_other_fees_transaction_ids_from_server() throws IOException {

        boolean check = false;
        // Loads other-fees transaction ids for request 320 from the network into
        // glbObj.osftransid_lst, which get_other_fees_transaction_summary iterates.
        this.tlvObj.setTlv(320);

        boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

        if (c == false) {
            return false;
        }

        this.do_all_network();

        if (this.log.error_code != 0) {
            check = false;

        } else {

            this.glbObj.osftransid_lst = this.log.GetValuesFromTbl("tstudotherfeestranstbl.1_osftransid");

            check = true;

        }

        return check;
    }


    public boolean get_past_admission_fees_records_of_student() throws IOException {

        // Two-phase read of past fee records on request 748. The id phase loads
        // past_fees_transid_lst from the network; the detail phase fetches each id and appends
        // twenty-one columns to the past_* lists.
        boolean check = false;

        if (this.glbObj.ids_only) {


            ///// getting ids ////////

            this.tlvObj.setTlv(748);

            boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

            if (c == false) {
                return false;
            }

            this.do_all_network();

            if (this.log.error_code != 0) {
                check = false;
            } else {

                this.glbObj.past_fees_transid_lst = this.log.GetValuesFromTbl("tstudfeestbl.1_sfid");

                check = true;

            }

        }

        if (this.glbObj.ids_only == false) {
            // These lists are cleared on each detail call, while past_fees_transid_lst is left as
            // the id phase loaded it.
            this.glbObj.past_transition_date_lst.clear();
            this.glbObj.past_collegefees_lst.clear();
            this.glbObj.past_feespaid_lst.clear();
            this.glbObj.past_balance_lst.clear();
            this.glbObj.past_fees_status_lst.clear();
            this.glbObj.past_concession_amount_cur_lst.clear();
            this.glbObj.past_refund_amount_lst.clear();
            this.glbObj.past_rem_access_amount_lst.clear();
            this.glbObj.past_tot_access_amount_status_lst.clear();
            this.glbObj.past_disperse_access_amount_status_lst.clear();
            this.glbObj.past_studid_lst.clear();
            this.glbObj.past_profid_lst_details_present.clear();
            this.glbObj.past_tot_fine_lst.clear();
            this.glbObj.past_rem_fine_lst.clear();
            this.glbObj.past_paid_fine_lst.clear();
            this.glbObj.past_tot_intr_lst.clear();
            this.glbObj.past_rem_intr_lst.clear();
            this.glbObj.past_paid_intr_lst.clear();
            this.glbObj.past_fine_concession_lst.clear();
            this.glbObj.past_intr_concession_lst.clear();
            this.glbObj.past_sedesc_lst.clear();

            for (int i = 0; i < this.glbObj.past_fees_transid_lst.size(); i++) {

                this.glbObj.past_fees_transid_cur = this.glbObj.past_fees_transid_lst.get(i).toString();

                this.tlvObj.setTlv(748);

                boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

                // A credentials failure returns at once, with earlier records already appended.
                if (c == false) {
                    return false;
                }
            // Check and get from local database if available //

            boolean ca = dblib.get_from_db(glbObj.tlvStr);

            if (ca == false) {

                this.do_all_network();

            }

                if (this.log.error_code != 0) {
                    check = false;
                } else {


                    // This reply numbers its columns differently from get_student_fees_details
                    // (student id at 2, status at 8), so keys must not be copied between the two
                    // methods.
                    this.glbObj.past_studid_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.2_studid").get(0).toString());
                    this.glbObj.past_transition_date_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.4_lasttransdate").get(0).toString());
                    this.glbObj.past_collegefees_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.5_totclgfees").get(0).toString());
                    this.glbObj.past_feespaid_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.6_feespaid").get(0).toString());
                    this.glbObj.past_balance_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.7_balance").get(0).toString());
                    this.glbObj.past_fees_status_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.8_status").get(0).toString());
                    this.glbObj.past_concession_amount_cur_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.9d_concession").get(0).toString());
                    this.glbObj.past_profid_lst_details_present.add(this.log.GetValuesFromTbl("tstudfeestbl.9e_profid").get(0).toString());
                    this.glbObj.past_refund_amount_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.9i_refund").get(0).toString());
                    this.glbObj.past_rem_access_amount_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.9k_remaccess").get(0).toString());
                    this.glbObj.past_tot_access_amount_status_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.9j_totaccess").get(0).toString());
                    this.glbObj.past_disperse_access_amount_status_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.9l_dispaccess").get(0).toString());
                    this.glbObj.past_tot_fine_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.9m_totfine").get(0).toString());
                    this.glbObj.past_rem_fine_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.9o_remfine").get(0).toString());
                    this.glbObj.past_paid_fine_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.9n_paidfine").get(0).toString());
                    this.glbObj.past_tot_intr_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.9p_totintr").get(0).toString());
                    this.glbObj.past_rem_intr_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.9r_remintr").get(0).toString());
                    this.glbObj.past_paid_intr_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.9q_paidintr").get(0).toString());
                    this.glbObj.past_fine_concession_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.9s_fineconssion").get(0).toString());
                    this.glbObj.past_intr_concession_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.9t_intrconssion").get(0).toString());
                    this.glbObj.past_sedesc_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.9a_secdesc").get(0).toString());
                    
                    dblib.PostDBExec(this.log.rcv_buff);


                    check = true;

                }

            }

        }

        return check;
    }

    public boolean update_excess_amount_to_profile() throws IOException {

        boolean check = false;

        // Writes an excess amount against the profile with request 749, staged locally; an empty
        // key is posted on success.
        this.tlvObj.setTlv(749);

        boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

        if (c == false) {
            return false;
        }

        dblib.skip_db_exec = true;

        dblib.get_from_db(glbObj.tlvStr);

        this.do_all_network();

        if (this.log.error_code != 0) {
            check = false;
        } else {


            dblib.PostDBExec("");


            check = true;

        }

        return check;
    }
    

    
    public boolean get_individual_students_profids_from_feestructuretbl() throws IOException {

        boolean ret = false;

        // Loads the distinct fee-profile ids for request 750 from the network into
        // glbObj.dist_stud_profid_lst, which select_payments_individual_stud iterates.
        this.tlvObj.setTlv(750);

        boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

        if (c == false) {
            return false;
        }

            this.do_all_network();

        if (this.log.error_code != 0) {
            ret = false;
        } else {

            this.glbObj.dist_stud_profid_lst = this.log.GetValuesFromTbl("tstudfeestructuretbl.1_distinct(profid)");
            
            ret = true;

        }

        return ret;
    }


    public boolean get_individual_students_profids_from_feestructuretbl_2() throws IOException {

        boolean ret = false;

        // Builds classid_to_profid_lst_map by sending request 789 once per class in
        // classid_lst_rep. A class whose reply has error code 2 gets no map entry. The returned
        // value follows the last class that did not return code 2.
        this.glbObj.classid_to_profid_lst_map.clear();
           
        for(int i = 0; i < this.glbObj.classid_lst_rep.size(); i++)
        {
            this.glbObj.classid_rep_cur = this.glbObj.classid_lst_rep.get(i).toString();

        this.tlvObj.setTlv(789);

        boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

        if (c == false) {
            return false;
        }

            this.do_all_network();

        // Resetting the code to 0 means log.error_code does not still hold the 2 after the loop.
        // Example: classes [A, B] where A succeeds and B returns 2 end with ret true and only A in
        // the map.
        if (this.log.error_code == 2) {
            this.log.error_code = 0;
        } else if (this.log.error_code != 0) {
            ret = false;
        } else {

             List<String> dist_stud_profid_lst = this.log.GetValuesFromTbl("tstudfeestructuretbl.1_distinct(profid)");
            
            this.glbObj.classid_to_profid_lst_map.put(this.glbObj.classid_rep_cur,dist_stud_profid_lst);
            
            ret = true;

        }
        
        }   /// for i

        return ret;
    }


    public boolean get_profname_by_id() throws IOException {

        boolean ret = false;
        
        // For each class that has a profile-id list in classid_to_profid_lst_map, fetches each
        // profile's name with request 789 and stores the names under the class id; classes without
        // a map entry get no name entry.
        this.glbObj.classid_to_profname_lst_map.clear();
        
        for (int i=0; i<this.glbObj.classid_lst_rep.size();i++) 
        {
            this.glbObj.classid_rep_cur = this.glbObj.classid_lst_rep.get(i).toString();
            
            List<String> profid_lst = this.glbObj.classid_to_profid_lst_map.get(this.glbObj.classid_rep_cur);
            
            
            if(profid_lst != null)
            {
                
             List<String> dist_stud_profname_lst = new ArrayList();
             
             for(int m=0;m<profid_lst.size();m++)
             {
                 this.glbObj.profid_cur_rep = profid_lst.get(m).toString();
        
        	this.tlvObj.setTlv(789);

        boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

        if (c == false) {
            return false;
        }

            this.do_all_network();


        // Here code 2 counts as an ordinary failure, so a profile without a reply adds no name and
        // the name list can be shorter than its profile-id list.
        if (this.log.error_code != 0) {
            ret = false;
        } else {


            dist_stud_profname_lst.add(this.log.GetValuesFromTbl("tfeesprofiletbl.1_profile").get(0).toString());

            ret = true;

        }
             
             } ////// for m
             
             this.glbObj.classid_to_profname_lst_map.put(this.glbObj.classid_rep_cur,dist_stud_profname_lst);
            
    
        } //// if (profid_lst != null)
        
        } //// for i

        return ret;
    }




    public boolean get_profile_concession() throws IOException {

        boolean ret = false;
        
        // Same walk over classes and profile ids as get_profname_by_id, collecting one concession
        // amount per profile into classid_to_concession_lst_map.
        this.glbObj.classid_to_concession_lst_map.clear();
        
        for (int i=0; i<this.glbObj.classid_lst_rep.size();i++) 
        {
            this.glbObj.classid_rep_cur = this.glbObj.classid_lst_rep.get(i).toString();
            
            List<String> profid_lst = this.glbObj.classid_to_profid_lst_map.get(this.glbObj.classid_rep_cur);
            
            
             if(profid_lst != null)
            {
                
             List<String> concession_lst = new ArrayList();
             
             for(int m=0;m<profid_lst.size();m++)
             {
                 this.glbObj.profid_cur_rep = profid_lst.get(m).toString();
        
        	this.tlvObj.setTlv(789);

        boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

        if (c == false) {
            return false;
        }

            this.do_all_network();

        // Code 2 records "0" so the concession list stays index-aligned with the profile ids.
        // Example: profiles [P1, P2] with P2 returning code 2 give ["c1", "0"].
        if (this.log.error_code == 2) {
            concession_lst.add("0");
        } else if (this.log.error_code != 0) {
            ret = false;
        } else {

            
             concession_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.1_concession").get(0).toString());

            ret = true;

        }
             
             } ////// for m
             
             this.glbObj.classid_to_concession_lst_map.put(this.glbObj.classid_rep_cur,concession_lst);
            
    
        } //// if (profid_lst != null)
        
        } //// for i

        return ret;
    }

   
    
    
    public boolean select_payments_individual_stud() throws IOException {

        boolean ret = false;

        // Builds one payment row per profile in dist_stud_profid_lst, filling about twenty
        // parallel stud_* lists plus fees_profiles_lst. Profiles with a student fee record give
        // real rows; profiles without one (error code 2) get a summary row from
        // get_sum_of_tot_rem_paid_amount_indv_student.
        this.glbObj.ids_only = true;


        this.glbObj.stud_profid_lst.clear();
        this.glbObj.stud_rollno_lst_fees_pay.clear();
        this.glbObj.stud_balance_lst_fees_pay.clear();
        this.glbObj.stud_fees_paid_lst.clear();
        this.glbObj.stud_total_college_fees_fees_pay.clear();
        this.glbObj.stud_profid_lst.clear();
        this.glbObj.stud_secdesc_lst_fees_pay.clear();
        this.glbObj.username_payment_lst.clear();
		this.glbObj.username_payment_lst_ex.clear();
        this.glbObj.fees_profiles_lst.clear();
        this.glbObj.stud_concession_fees.clear();
        this.glbObj.stud_refund_lst_fees_pay.clear();
        this.glbObj.stud_tot_access_lst_fees_pay.clear();
        this.glbObj.stud_disp_access_lst_fees_pay.clear();
        this.glbObj.stud_rem_access_lst_fees_pay.clear();
        this.glbObj.stud_tot_fine_lst_fees_pay.clear();
        this.glbObj.stud_rem_fine_lst_fees_pay.clear();
        this.glbObj.stud_paid_fine_lst_fees_pay.clear();
        this.glbObj.stud_tot_intrst_lst_fees_pay.clear();
        this.glbObj.stud_rem_intrst_lst_fees_pay.clear();
        this.glbObj.stud_paid_intrst_lst_fees_pay.clear();
        this.glbObj.prof_classid_lst.clear();
        this.glbObj.stud_studid_lst.clear();
        this.glbObj.stud_sfid_lst_fees_pay.clear();


        int i = 0;
        for (i = 0; i < this.glbObj.dist_stud_profid_lst.size(); i++) {

            // Cleared on each pass, so ids_only stays true only when dist_stud_profid_lst is
            // empty.
            this.glbObj.ids_only = false;
      
            this.glbObj.profid_payment_indv_stud = this.glbObj.dist_stud_profid_lst.get(i).toString();

            this.tlvObj.setTlv(751);

            // Because of this reset, the branch below sees 0 unless the fetch sets another code; a
            // code left by the previous profile is not carried over.
            this.log.error_code = 0;

            if (this.glbObj.finance_multiuser_mode) {


                this.do_all_network();


            } else {

        // Check and get from local database if available //

                boolean ca = this.dblib.get_from_db(this.glbObj.tlvStr);
                


        if (ca == false) {
        
            log.println("Fetching from NW");
            
            this.do_all_network();

        }
        
            }
			

        // Code 2 builds a summary row from fee-structure sums for this profile, then appends the
        // profile's name so fees_profiles_lst keeps pace with the other lists.
        if (this.log.error_code == 2) {


           this.glbObj.stud_adm_profid = this.glbObj.profid_payment_indv_stud;
           this.get_sum_of_tot_rem_paid_amount_indv_student();
           this.glbObj.get_amount_sum = false;
           
           this.glbObj.stud_profid_cur = this.glbObj.profid_payment_indv_stud;
           
           this.get_profid_tstudfeesprofiletbl();
            

           
            
        } else if (this.log.error_code != 0) {
            log.println(" log.error_code=" + log.error_code);
            ret = false;
        } else {

           // Real row: each column of the 751 reply is appended at the same index, and the profile
           // name follows through get_profid_tstudfeesprofiletbl.
           this.glbObj.stud_profid_cur = this.log.GetValuesFromTbl("tstudfeestbl.9_profid").get(0).toString();

           this.glbObj.stud_profid_lst.add(this.glbObj.stud_profid_cur);

            String roll = this.log.GetValuesFromTbl("tstudfeestbl.5_rollno").get(0).toString();

            this.glbObj.stud_rollno_lst_fees_pay.add(roll);

            this.glbObj.stud_balance_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.6_balance").get(0).toString());
            this.glbObj.stud_fees_paid_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.7_feespaid").get(0).toString());
            this.glbObj.stud_total_college_fees_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.8_totclgfees").get(0).toString());
            this.glbObj.stud_concession_fees.add(this.log.GetValuesFromTbl("tstudfeestbl.9e_concession").get(0).toString());
            String secdesc = this.log.GetValuesFromTbl("tstudfeestbl.4_secdesc").get(0).toString();
            this.glbObj.stud_secdesc_lst_fees_pay.add(secdesc);

            // prof_classid_lst grows only for real rows, because the summary path adds no class
            // id; it can therefore be shorter than the other lists.
            this.glbObj.prof_classid_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.3_classid").get(0).toString());
            this.glbObj.stud_refund_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.9i_refund").get(0).toString());
            this.glbObj.stud_tot_access_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.9j_totaccess").get(0).toString());
            this.glbObj.stud_disp_access_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.9l_dispaccess").get(0).toString());
            this.glbObj.stud_rem_access_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.9k_remaccess").get(0).toString());

            this.glbObj.stud_tot_fine_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.9m_totfine").get(0).toString());
            this.glbObj.stud_rem_fine_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.9o_remfine").get(0).toString());
            this.glbObj.stud_paid_fine_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.9n_paidfine").get(0).toString());

            this.glbObj.stud_tot_intrst_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.9p_totintr").get(0).toString());
            this.glbObj.stud_rem_intrst_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.9q_remintr").get(0).toString());
            this.glbObj.stud_paid_intrst_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.9r_paidintr").get(0).toString());
     
            this.glbObj.stud_studid_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.2_studid").get(0).toString());
            this.glbObj.stud_sfid_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.9a_sfid").get(0).toString());

            log.println("i=" +i+ " roll===+>" +roll + " this.glbObj.fees_studid_cur=" +this.glbObj.fees_studid_cur +" this.glbObj.userid_payment=" +this.glbObj.userid_payment + "sec==>"+secdesc);
		
           // Single-user mode posts each real-row reply to the local store.
           if (this.glbObj.finance_multiuser_mode == false)
          {
          this.dblib.PostDBExec(this.log.rcv_buff);
          }

           log.println("this.glbObj.userid_payment=" + this.glbObj.userid_payment);
           log.println("this.glbObj.username_payment_lst=" + this.glbObj.username_payment_lst);

           this.glbObj.stud_profid_cur = this.glbObj.profid_payment_indv_stud;
           
           this.get_profid_tstudfeesprofiletbl();

        }



        }



   System.out.println(" this.glbObj.stud_studid_lst========="+this.glbObj.stud_studid_lst);
   System.out.println("this.glbObj.stud_profid_lst=========="+this.glbObj.stud_profid_lst);
   System.out.println(" this.glbObj.prof_classid_lst====="+this.glbObj.prof_classid_lst);
   // The method returns true once the loop ends, whatever each profile's outcome; the lists show
   // which profiles produced rows.
   ret = true;    


        return ret;
    }

    
    public boolean get_sum_of_tot_rem_paid_amount_indv_student() throws IOException
    {
        // Appends one summary row for glbObj.stud_adm_profid to the same lists that
        // select_payments_individual_stud fills. The row uses the fee-structure sums of amount,
        // adjustedamount and remaining, with fixed placeholder values elsewhere.
        boolean check = false;
        tlvObj.setTlv(752);
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if(!c)
        {
            return false;
        }  
        // The get_from_db result is ignored and skip_db_exec is not raised; the network call
        // always follows.
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if(log.error_code != 0)
        {
            check = false;
        }
        else // Successfull 
        {
            String sum_total_fees_cur = log.GetValuesFromTbl("tstudfeestructuretbl.1_sum(amount)").get(0).toString();
            String sum_paid_fees_cur = log.GetValuesFromTbl("tstudfeestructuretbl.2_sum(adjustedamount)").get(0).toString();
            String sum_rem_fees_cur = log.GetValuesFromTbl("tstudfeestructuretbl.3_sum(remaining)").get(0).toString();
            // The placeholders keep the row aligned with real rows: "roll" and "SECDESC" stand in
            // for text, "0" for every amount, and "-1" for the student and fee-table ids that a
            // row without a fee record does not have.
            glbObj.stud_profid_lst.add(glbObj.stud_adm_profid);
            glbObj.stud_rollno_lst_fees_pay.add("roll");
            glbObj.stud_balance_lst_fees_pay.add(sum_rem_fees_cur);
            glbObj.stud_fees_paid_lst.add(sum_paid_fees_cur);
            glbObj.stud_total_college_fees_fees_pay.add(sum_total_fees_cur);
            glbObj.stud_concession_fees.add("0");
            glbObj.stud_secdesc_lst_fees_pay.add("SECDESC");
            glbObj.stud_refund_lst_fees_pay.add("0");
            glbObj.stud_tot_access_lst_fees_pay.add("0");
            glbObj.stud_disp_access_lst_fees_pay.add("0");
            glbObj.stud_rem_access_lst_fees_pay.add("0");
            glbObj.stud_tot_fine_lst_fees_pay.add("0");
            glbObj.stud_rem_fine_lst_fees_pay.add("0");
            glbObj.stud_paid_fine_lst_fees_pay.add("0");
            glbObj.stud_tot_intrst_lst_fees_pay.add("0");
            glbObj.stud_rem_intrst_lst_fees_pay.add("0");
            glbObj.stud_paid_intrst_lst_fees_pay.add("0");
            glbObj.stud_studid_lst.add("-1");
            glbObj.stud_sfid_lst_fees_pay.add("-1");
            check = true;
        }       
        return check;
    }
    
    public boolean get_profid_tstudfeesprofiletbl() throws IOException
    {
        // Appends the fee-profile name for glbObj.stud_profid_cur, requested with 341, to
        // fees_profiles_lst; select_payments_individual_stud calls it once per profile.
        boolean check = false;
        tlvObj.setTlv(341);
        // rcv_buff is emptied before the lookup and again before the network call, so the reply
        // parsed and posted below belongs to this request and not to an earlier one.
        log.rcv_buff = "";
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if(!c)
        {
            return false;
        }
        boolean ca = dblib.get_from_db(glbObj.tlvStr);
        if(!ca)
        {
            log.rcv_buff = "";
            do_all_network();
        }
        if(log.error_code != 0)
        {
            check = false;
        }
        else // Successfull 
        {
            glbObj.fees_profiles_lst.add(log.GetValuesFromTbl("tfeesprofiletbl.1_profile").get(0).toString());
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }       
        return check;
    }
    
    // For individual class student report
    public boolean get_classname_ind_stud_rep() throws IOException
    {
        // Appends one class name per entry of prof_classid_lst using request 591, local store
        // first; a failed class adds no name, so the name list can be shorter than the id list.
        boolean check = false;
        glbObj.prof_classname_lst.clear();
        for(int i =0; i<glbObj.prof_classid_lst.size(); i++)
        {
            glbObj.classid_cur_prof = glbObj.prof_classid_lst.get(i).toString();
            tlvObj.setTlv(591);
            boolean c = log.check_startup_credentials(glbObj.req_type);
            if(!c)
            {
                return false;
            }
            boolean ca = dblib.get_from_db(glbObj.tlvStr);
            if(!ca)
            {
                do_all_network();
            }
            log.println("In Library"+log.error_code);
            if(log.error_code != 0)
            {
                check = false;
            }
            else // Successfull 
            {
                glbObj.prof_classname_lst.add(log.GetValuesFromTbl("pclasstbl.1_classname").get(0).toString());
                dblib.PostDBExec(log.rcv_buff);
                check = true;
            } 
        }  
        return check;
    }
    
    public boolean delete_fees_details_for_indv_student() throws IOException
    {
        // Deletes the student's fee details with request 753, staging the write locally; it has no
        // credentials step, and an empty key is posted on success.
        tlvObj.setTlv(753);
        boolean ch = false;
        dblib.skip_db_exec = true;       
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if(log.error_code != 0)
        {
            ch = false;
        }
        else // Successfull 
        {
            dblib.PostDBExec("");
            ch = true;
        } 
        return ch;
    }
    
    public boolean update_details_and_delete_transaction() throws IOException
    {
        // Sends request 757, which updates details and deletes a transaction, using the same
        // uncredentialed staged pattern as 753.
        tlvObj.setTlv(757);
        boolean ch = false;
        dblib.skip_db_exec = true;       
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if(log.error_code != 0)
        {
            ch = false;
        }
        else // Successfull 
        {
            dblib.PostDBExec("");
            ch = true;
        } 
        return ch;
    }
    
    public boolean update_correction_in_feestbl_and_feestranstbl() throws IOException
    {
        // Sends correction request 758 for the fee and fee-transaction tables, staged locally and
        // without a credentials step.
        tlvObj.setTlv(758);
        boolean ch = false;
        dblib.skip_db_exec = true;       
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if(log.error_code != 0)
        {
            ch = false;
        }
        else // Successfull 
        {
            dblib.PostDBExec("");
            ch = true;
        } 
        return ch;
    }
    
    public boolean update_transaction_details() throws IOException
    {
        tlvObj.setTlv(761);
        boolean ch = false;
        // No credentials check; the write is staged through the local store like 757 and 758.
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if(log.error_code != 0)
        {
            ch = false;
        }
        else // Successfull 
        {
            dblib.PostDBExec("");
            ch = true;
        } 
        return ch;
    }
    
    public boolean get_current_reciept_no() throws IOException
    {
        // Reads the current challan receipt number for request 762 from the network. Code 2 sets
        // challan_reciept_no_cur to "0" but still returns false, so a caller that needs the number
        // must read the field even when the result is false.
        boolean check = false;
        tlvObj.setTlv(762);
        log.rcv_buff = "";
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if(!c)
        {
            return false;
        }
        log.rcv_buff = "";
        do_all_network();
        if(log.error_code == 2)
        {
            glbObj.challan_reciept_no_cur = "0";
            check = false;
        }
        else if(log.error_code != 0)
        {
            check = false;
        }
        else // Successfull 
        {
            glbObj.challan_reciept_no_cur = log.GetValuesFromTbl("tinstchallannotbl.1_chno").get(0).toString();
            check = true;
        }       
        return check;
    }
    
    public boolean update_currene_reciept_no() throws IOException
    {
        // Sends request 763 to store the receipt number; there is no credentials step and no local
        // staging, and only error_code decides the result.
        tlvObj.setTlv(763);
        boolean ch = false;
        do_all_network();
        if(log.error_code != 0)
        {
            ch = false;
        }
        else // Successfull 
        {
            ch = true;
        }         
        return ch;
    }
    
    public boolean get_miscellaneous_fee_types() throws IOException
    {
        // Reads miscellaneous-fee data with request 764 in one of four modes, chosen by the first
        // flag set among get_fees_records_for_type, get_fees_trans_records_for_type, misc_fee_type
        // and misc_fee_report. Each mode is two-phase: the id phase loads ids from the network,
        // and the detail phase fetches one record per id.
        boolean check = false;
        if(glbObj.get_fees_records_for_type)
        {
            if(glbObj.ids_only)
            {
                log.println("in true=====");
                tlvObj.setTlv(764);
                boolean c = log.check_startup_credentials(glbObj.req_type);
                if(!c)
                {
                    return false;
                }               
                do_all_network();
                log.println("In Library"+log.error_code);
                if(log.error_code != 0)
                {
                    check = false;
                }
                else // Successfull 
                {
                    // This id list is shared with the misc_fee_report mode, which iterates the
                    // same msfid_lst.
                    glbObj.msfid_lst = log.GetValuesFromTbl("tmiscfeestbl.1_mfsid");
                    check = true;
                } 
            }
            if(!glbObj.ids_only)
            {
                log.println("In false============");
                // The detail phase builds fresh lists; a failed id adds nothing, so the lists stay
                // aligned with one another but not with msfid_lst.
                glbObj.total_misc_fee_lst = new ArrayList<>();
                glbObj.paid_misc_fee_lst = new ArrayList<>();
                glbObj.balance_misc_fee_lst = new ArrayList<>();
                glbObj.fee_type_lst = new ArrayList<>();
                glbObj.fee_type_id_lst = new ArrayList<>();
                log.println("this.glbObj.spfid_lst======="+glbObj.spfid_lst);
                for(int i=0; i<glbObj.msfid_lst.size(); i++)
                {
                    glbObj.msfid_cur = glbObj.msfid_lst.get(i).toString();
                    tlvObj.setTlv(764);
                    boolean c = log.check_startup_credentials(glbObj.req_type);
                    if(!c)
                    {
                        return false;
                    }
                    // The two tests are complementary, so exactly one fetch path runs.
                    if(glbObj.finance_multiuser_mode)
                    {
                        do_all_network();
                    }
                    if(!glbObj.finance_multiuser_mode)
                    {
                        boolean ca = dblib.get_from_db(glbObj.tlvStr);
                        if(!ca)
                        {
                            do_all_network();
                        }
                    }
                    log.println("In Library"+log.error_code);
                    if(log.error_code != 0)
                    {
                        check = false;
                    }
                    else // Successfull 
                    {
                        glbObj.total_misc_fee_lst.add(log.GetValuesFromTbl("tmiscfeestbl.4_totamnt").get(0).toString());
                        glbObj.paid_misc_fee_lst.add(log.GetValuesFromTbl("tmiscfeestbl.5_amntpaid").get(0).toString());
                        glbObj.balance_misc_fee_lst.add(log.GetValuesFromTbl("tmiscfeestbl.6_balance").get(0).toString());
                        glbObj.fee_type_lst.add(log.GetValuesFromTbl("tmiscfeestbl.9a_feestype").get(0).toString());
                        glbObj.fee_type_id_lst.add(log.GetValuesFromTbl("tmiscfeestbl.9b_mfid").get(0).toString());
                        if(!glbObj.finance_multiuser_mode)
                        {
                            dblib.PostDBExec(log.rcv_buff);
                        }                       
                        check = true;
                    }
                }
            }            
        }
        else if(glbObj.get_fees_trans_records_for_type)
        {
            if(glbObj.ids_only)
            {
                log.println("in true=====");
                tlvObj.setTlv(764);
                boolean c = log.check_startup_credentials(glbObj.req_type);
                if(!c)
                {
                    return false;
                }               
                do_all_network();
                log.println("In Library"+log.error_code);
                if(log.error_code != 0)
                {
                    check = false;
                }
                else // Successfull 
                {
                    glbObj.msftransid_lst = log.GetValuesFromTbl("tmiscfeetranstbl.1_mftransid");
                    check = true;
                } 
            }
            if(!glbObj.ids_only)
            {
                log.println("In false============");
                // Sixteen fresh lists for transaction rows; each successful reply appends one
                // value to every list.
                glbObj.misc_mftransid_lst = new ArrayList<>();
                glbObj.misc_trans_date_lst = new ArrayList<>();
                glbObj.misc_fees_paid_lst = new ArrayList<>();
                glbObj.misc_mode_lst = new ArrayList<>();
                glbObj.misc_scholarship_lst = new ArrayList<>();
                glbObj.misc_checkno_lst = new ArrayList<>();
                glbObj.misc_checkdate_lst = new ArrayList<>();
                glbObj.misc_bankname_lst = new ArrayList<>();
                glbObj.misc_ddno_lst = new ArrayList<>();
                glbObj.misc_dddate_lst = new ArrayList<>();
                glbObj.misc_scholtype_lst = new ArrayList<>();
                glbObj.misc_scholid_lst = new ArrayList<>();
                glbObj.misc_chalanno_lst = new ArrayList<>();
                glbObj.misc_bnk_account_lst = new ArrayList<>();
                glbObj.misc_ifsc_code_lst = new ArrayList<>();
                glbObj.misc_trans_remark_lst = new ArrayList<>();
                log.println("this.glbObj.spfid_lst======="+glbObj.spfid_lst);
                for(int i=0; i<glbObj.msftransid_lst.size(); i++)
                {
                    glbObj.msftransid_cur = glbObj.msftransid_lst.get(i).toString();
                    tlvObj.setTlv(764);
                    boolean c = log.check_startup_credentials(glbObj.req_type);
                    if(!c)
                    {
                        return false;
                    }
                    if(glbObj.finance_multiuser_mode)
                    {
                        do_all_network();
                    }
                    if(!glbObj.finance_multiuser_mode)
                    {
                        boolean ca = dblib.get_from_db(glbObj.tlvStr);
                        if(!ca)
                        {
                            do_all_network();
                        }
                    }
                    log.println("In Library"+log.error_code);
                    if(log.error_code != 0)
                    {
                        check = false;
                    }
                    else // Successfull 
                    {
                        glbObj.misc_mftransid_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.1_mftransid").get(0).toString()); 
                        glbObj.misc_trans_date_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.5_transdate").get(0).toString()); 
                        glbObj.misc_fees_paid_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.6_feespaid").get(0).toString()); 
                        glbObj.misc_mode_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.7_mode").get(0).toString());
                        glbObj.misc_scholarship_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.8_scholarship").get(0).toString()); 
                        glbObj.misc_checkno_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.9b_checkno").get(0).toString()); 
                        glbObj.misc_checkdate_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.9c_checkdate").get(0).toString()); 
                        glbObj.misc_bankname_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.9d_bankname").get(0).toString());
                        glbObj.misc_ddno_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.9c_ddno").get(0).toString()); 
                        glbObj.misc_dddate_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.9e_dddate").get(0).toString()); 
                        glbObj.misc_scholtype_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.9_scholtype").get(0).toString());
                        glbObj.misc_scholid_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.9a_schid").get(0).toString()); 
                        glbObj.misc_chalanno_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.9f_chalanno").get(0).toString());
                        glbObj.misc_bnk_account_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.9g_accountno").get(0).toString());
                        glbObj.misc_ifsc_code_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.9h_ifsccode").get(0).toString());
                        glbObj.misc_trans_remark_lst.add(log.GetValuesFromTbl("tmiscfeetranstbl.9i_remark").get(0).toString());
                        if(!glbObj.finance_multiuser_mode)
                        {
                            dblib.PostDBExec(log.rcv_buff);
                        }                       
                        check = true;
                    }
                }
            }            
        }
        else if(glbObj.misc_fee_type)
        {
            if(glbObj.ids_only)
            {
                log.println("in true=====");
                tlvObj.setTlv(764);
                boolean c = log.check_startup_credentials(glbObj.req_type);
                if(!c)
                {
                    return false;
                }               
                do_all_network();
                log.println("In Library"+log.error_code);
                if(log.error_code != 0)
                {
                    check = false;
                }
                else // Successfull 
                {
                    glbObj.mfid_lst = log.GetValuesFromTbl("tmiscfeestypetbl.1_mfid");
                    check = true;
                } 
            }
            if(!glbObj.ids_only)
            {
                log.println("In false============");
                glbObj.misc_fee_type_lst = new ArrayList<>();
                log.println("this.glbObj.spfid_lst======="+glbObj.spfid_lst);
                // The fee-type mode tries the local store first and posts every reply, whatever
                // finance_multiuser_mode is.
                for(int i=0; i<glbObj.mfid_lst.size(); i++)
                {
                    glbObj.mfid_cur = glbObj.mfid_lst.get(i).toString();
                    tlvObj.setTlv(764);
                    boolean c = log.check_startup_credentials(glbObj.req_type);
                    if(!c)
                    {
                        return false;
                    }               
                    boolean ca = dblib.get_from_db(glbObj.tlvStr);
                    if(!ca)
                    {
                        do_all_network();
                    }
                    log.println("In Library"+log.error_code);
                    if(log.error_code != 0)
                    {
                        check = false;
                    }
                    else // Successfull 
                    {
                        glbObj.misc_fee_type_lst.add(log.GetValuesFromTbl("tmiscfeestypetbl.2_feestype").get(0).toString()); 
                        dblib.PostDBExec(log.rcv_buff);
                        check = true;
                    } 
                }
            }
        }
        else if(glbObj.misc_fee_report)
        {
            if(glbObj.ids_only)
            {
                log.println("in true=====");
                tlvObj.setTlv(764);
                boolean c = log.check_startup_credentials(glbObj.req_type);
                if(!c)
                {
                    return false;
                }               
                do_all_network();
                log.println("In Library"+log.error_code);
                if(log.error_code != 0)
                {
                    check = false;
                }
                else // Successfull 
                {
                    glbObj.msfid_lst = log.GetValuesFromTbl("tmiscfeestbl.1_mfsid");
                    check = true;
                } 
            }
            if(!glbObj.ids_only)
            {
                // The report mode clears its lists instead of creating new ones, so they must
                // already exist, for example from an earlier get_fees_records_for_type call.
                glbObj.total_misc_fee_lst.clear();
                glbObj.paid_misc_fee_lst.clear();
                glbObj.balance_misc_fee_lst.clear();
                glbObj.misc_stud_name_lst.clear();
                for(int i=0; i<glbObj.msfid_lst.size(); i++)
                {
                    glbObj.msfid_cur = glbObj.msfid_lst.get(i).toString();
                    tlvObj.setTlv(764);
                    boolean c = log.check_startup_credentials(glbObj.req_type);
                    if(!c)
                    {
                        return false;
                    }
                    if(glbObj.finance_multiuser_mode)
                    {
                        do_all_network();
                    }
                    if(!glbObj.finance_multiuser_mode)
                    {
                        boolean ca = dblib.get_from_db(glbObj.tlvStr);
                        if(!ca)
                        {
                            do_all_network();
                        }
                    }
                    log.println("In Library"+log.error_code);
                    if(log.error_code != 0)
                    {
                        check = false;
                    }
                    else // Successfull 
                    {
                        glbObj.total_misc_fee_lst.add(log.GetValuesFromTbl("tmiscfeestbl.4_totamnt").get(0).toString());
                        glbObj.paid_misc_fee_lst.add(log.GetValuesFromTbl("tmiscfeestbl.5_amntpaid").get(0).toString());
                        glbObj.balance_misc_fee_lst.add(log.GetValuesFromTbl("tmiscfeestbl.6_balance").get(0).toString());
                        glbObj.misc_stud_name_lst.add(log.GetValuesFromTbl("tmiscfeestbl.9e_usrname").get(0).toString());
                        if(!glbObj.finance_multiuser_mode)
                        {
                            dblib.PostDBExec(log.rcv_buff);
                        }                       
                        check = true;
                    }
                }
            }
        }        
        return check;
    }
    
    public boolean insert_misc_fee_options() throws IOException
    {
        // Writes miscellaneous-fee data with request 765 without a credentials step. The posted
        // key depends on the first matching flag, and multi-user mode neither stages nor posts.
        boolean ch = false;
        tlvObj.setTlv(765);
        if(!glbObj.finance_multiuser_mode)
        {
            dblib.skip_db_exec = true; 
            dblib.get_from_db(glbObj.tlvStr); 
        }            
        do_all_network();
        if(log.error_code != 0)
        {
            ch = false;
        }
        else // Success
        {
            // insert_total_misc_amount posts the mfsid key; any of the update or delete flags
            // posts an empty key; insert_misc_fee_trans posts the mftransid key; with no flag set,
            // the fee-type key mfid is posted.
            if(glbObj.insert_total_misc_amount)
            {
                if(!glbObj.finance_multiuser_mode)
                {
                    dblib.PostDBExec("tmiscfeestbl.1_mfsid");
                }                    
            }
            else if(glbObj.update_balance_and_paid_misc_amount || glbObj.delete_miscfeetbl_amount || glbObj.delete_miscfeetranstbl_amount)
            {
                if(!glbObj.finance_multiuser_mode)
                {
                    dblib.PostDBExec("");
                }                    
            }
            else if(glbObj.insert_misc_fee_trans)
            {
                if(!glbObj.finance_multiuser_mode)
                {
                    dblib.PostDBExec("tmiscfeetranstbl.1_mftransid");
                }                    
            }
            else
            {
                if(!glbObj.finance_multiuser_mode)
                {
                    dblib.PostDBExec("tmiscfeestypetbl.1_mfid"); 
                }                    
            }            
            ch = true;            
        } 
        return ch;
    }
    
    //advance payment
    
    public boolean get_advance_payment() throws IOException
    {
        // Reset before the request, so error_code reflects only this exchange; the sum of advance
        // payments goes to glbObj.total_adv_payment.
        log.error_code = 0;
        boolean check = false;
        tlvObj.setTlv(780);
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if(!c)
        {
            return false;
        }
        do_all_network();
        if(log.error_code != 0)
        {
            check = false;
        }
        else // Successfull 
        {
            glbObj.total_adv_payment = log.GetValuesFromTbl("tstudenttbl.1_sum(advpay)").get(0).toString();
            check = true;
        }       
        return check;
    }       
    
    public boolean update_advance_amount() throws IOException
    {
        // Writes the advance amount with request 775, staged locally; an empty key is posted on
        // success.
        boolean check = false;
        tlvObj.setTlv(775);
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if(!c)
        {
            return false;
        } 
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if(log.error_code != 0)
        {
            check = false;
        }
        else // Successfull 
        {
            dblib.PostDBExec("");
            check = true;
        }       
        return check;
    }

    /*
     * Fee, interest, expense and buyee/vendor query routines that call the network
     * layer and read result tables.
     */


public boolean get_query_auto_interest() throws IOException {
        // Interest queries on request 795. With get_intr_till_date set it loops over
        // intr_prof_particular_lst and returns inside that branch; otherwise it sends one request
        // and the four flags select which results are stored.
        log.error_code = 0;
        boolean check = false;

        if (glbObj.get_intr_till_date) {
            System.out.println("glbObj.intr_prof_particular_lst======="+glbObj.intr_prof_particular_lst);
            glbObj.intr_last_dt_lst.clear();
            for (int m = 0; m < glbObj.intr_prof_particular_lst.size(); m++) {
                // Reset on each pass so that a code 2 from the previous particular cannot affect
                // this one.
                log.error_code = 0;

                glbObj.stud_int_particular_cur = glbObj.intr_prof_particular_lst.get(m).toString();
                System.out.println("this.glbObj.stud_int_particular_cur====="+glbObj.stud_int_particular_cur);
                tlvObj.setTlv(795);
                boolean c = log.check_startup_credentials(glbObj.req_type);
                if (!c) {
                    return false;
                }

                do_all_network();


                // Error code 2 records "-1" for this particular so intr_last_dt_lst stays
                // index-aligned with intr_prof_particular_lst; any other non-zero code fails the
                // whole call.
                if (log.error_code == 2) {
                    
                    log.error_code = 0;
                    glbObj.intr_last_dt_lst.add("-1");
                    System.out.println("this.glbObj.intr_last_dt_lst  #2----"+glbObj.intr_last_dt_lst);
                } else if (log.error_code != 0) {
                    // Any error other than 2 ends the whole call with false, leaving
                    // intr_last_dt_lst partly filled.
                    return false;
                } else {
                        glbObj.intr_last_dt_lst.add(log.GetValuesFromTbl("tintrtranstbl.1_tilldt").get(0).toString());
                        check = true;
                }


                
            }
            System.out.println("this.glbObj.intr_last_dt_lst======="+glbObj.intr_last_dt_lst);
            // True when at least one particular returned a date. Example: particulars [X, Y] where
            // X returns code 2 and Y succeeds give ["-1", "date"] and true; if every particular
            // returns code 2, the list holds only "-1" entries and the result is false.
            return check;
        }

        

        tlvObj.setTlv(795);

        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (!c) {
            return false;
        }

        do_all_network();


        // An error leaves all result lists untouched and the method returns false.
        if (log.error_code != 0) {
            check = false;
        } else {

            // The flags are independent. get_intr_particulars and get_intr_particulars_for_prof
            // both assign intr_app_date_lst and intr_rate_lst, so when both are set the later
            // block's columns remain.
            if (glbObj.get_intr_app_date) {
                glbObj.intr_app_date = log.GetValuesFromTbl("tinstfineappdatetbl.1_fappdate").get(0).toString();
                glbObj.intr_rate = log.GetValuesFromTbl("tinstfineappdatetbl.2_rate").get(0).toString();
            }
            if (glbObj.get_intr_particulars) {
                glbObj.intr_instbatch_lst = log.GetValuesFromTbl("tfineparticulartbl.1_instbatch");
                glbObj.inntr_fpid_lst = log.GetValuesFromTbl("tfineparticulartbl.2_fpid");
                glbObj.intr_classname_lst = log.GetValuesFromTbl("tfineparticulartbl.3_classname");
                glbObj.intr_profile_lst = log.GetValuesFromTbl("tfineparticulartbl.4_profile");
                glbObj.intr_particular_lst = log.GetValuesFromTbl("tfineparticulartbl.5_particular");
                glbObj.intr_app_date_lst = log.GetValuesFromTbl("tfineparticulartbl.6_fappdate");
                glbObj.intr_rate_lst = log.GetValuesFromTbl("tfineparticulartbl.7_rate");


            }
            if (glbObj.get_particulars) {
                glbObj.intr_pfeesid_lst = log.GetValuesFromTbl("tproffeestructuretbl.1_pfeesid");
                glbObj.intr_particular_lst_new = log.GetValuesFromTbl("tproffeestructuretbl.2_particular");
            }
            // These lists feed the till-date mode above and get_query_auto_interest_2.
            if (glbObj.get_intr_particulars_for_prof) {
                glbObj.intr_prof_pfeesid_lst = log.GetValuesFromTbl("tfineparticulartbl.2_pfeesid");
                glbObj.intr_prof_particular_lst = log.GetValuesFromTbl("tfineparticulartbl.1_particular");
                glbObj.intr_app_date_lst = log.GetValuesFromTbl("tfineparticulartbl.3_fappdate");
                glbObj.intr_rate_lst = log.GetValuesFromTbl("tfineparticulartbl.4_rate");
            }
            check = true;
        }

        return check;

    }

/**
 * For each index k, sends request 795 with intr_prof_pfeesid_lst[k] and
 * intr_prof_particular_lst[k], and appends that particular's remaining amount. The particular list
 * must be at least as long as the pfeesid list, and a failed index appends nothing, which shortens
 * partcular_rem_amount_lst.
 */
public boolean get_query_auto_interest_2() throws IOException {
        log.error_code = 0;
        boolean check = false;

        glbObj.partcular_rem_amount_lst.clear();
        for (int k = 0; k < glbObj.intr_prof_pfeesid_lst.size(); k++) {

            glbObj.intr_prof_pfeesid_cur = glbObj.intr_prof_pfeesid_lst.get(k).toString();
            glbObj.intr_prof_particular_cur = glbObj.intr_prof_particular_lst.get(k).toString();
            tlvObj.setTlv(795);

            boolean c = log.check_startup_credentials(glbObj.req_type);
            if (!c) {
                return false;
            }
            do_all_network();


            if (log.error_code != 0) {
                check = false;

            } else {
                glbObj.partcular_rem_amount_lst.add(log.GetValuesFromTbl("tstudfeestructuretbl.1_remaining").get(0).toString());
                check = true;
            }

        }
        return check;
    }

/**
 * Sends request 796 and reports only whether error_code came back 0; no reply values are read.
 */
public boolean other_query_auto_interest() throws IOException {
        boolean check = false;

        tlvObj.setTlv(796);

        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (!c) {
            return false;
        }

        do_all_network();

        if (log.error_code != 0) {
            check = false;
        } else {
            check = true;

        }

        return check;
    }

/**
 * Sums for request 800. The first flag set among get_sum_rev_amount, total_tagged_amount and
 * total_spent_tag selects a single-value read. With none of them set, one request for all expense
 * types in w_expnse_etid_lst is sent and the sum column is stored whole.
 */
public boolean get_total_expense_amount_for_the_withdrawl() throws IOException {

        boolean check = false;

        if (glbObj.get_sum_rev_amount) {
            // Aggregate column names contain '.', so tables are split on '^' while reading them
            dblib.pme.delim = "\\^";
            log.delim = "\\^";
            tlvObj.setTlv(800);

            boolean c = log.check_startup_credentials(glbObj.req_type);
            if (!c) {
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
                return false;
            }

            do_all_network();

            // Code 2 and other errors take the same steps here; both leave sum_rev_amount
            // unchanged and return false.
            if (log.error_code == 2) {
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
                check = false;

            } else if (log.error_code != 0) {
                check = false;
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
            } else {
                glbObj.sum_rev_amount = log.GetValuesFromTbl("texpnstranstbl^1_sum(amount)").get(0).toString();
                check = true;
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
            }
            dblib.pme.delim = "\\.";
            log.delim = "\\.";
        } else if (glbObj.total_tagged_amount) {
            dblib.pme.delim = "\\^";
            log.delim = "\\^";
            tlvObj.setTlv(800);

            boolean c = log.check_startup_credentials(glbObj.req_type);
            if (!c) {
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
                return false;
            }

            do_all_network();

            if (log.error_code == 2) {
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
                check = false;

            } else if (log.error_code != 0) {
                check = false;
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
            } else {
                glbObj.total_tag_amount = log.GetValuesFromTbl("texpnstagtbl^1_sum(tamount)").get(0).toString();
                check = true;
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
            }
            dblib.pme.delim = "\\.";
            log.delim = "\\.";
        } else if (glbObj.total_spent_tag) {
            dblib.pme.delim = "\\^";
            log.delim = "\\^";
            tlvObj.setTlv(800);

            boolean c = log.check_startup_credentials(glbObj.req_type);
            if (!c) {
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
                return false;
            }

            do_all_network();

            if (log.error_code == 2) {
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
                check = false;

            } else if (log.error_code != 0) {
                check = false;
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
            } else {
                glbObj.spent_tag_amount = log.GetValuesFromTbl("texpnstranstbl^1_sum(amount)").get(0).toString();
                check = true;
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
            }
            dblib.pme.delim = "\\.";
            log.delim = "\\.";
        } else {

            
            // The list for the requested entry type is cleared before the request, so a failed
            // call leaves it empty rather than stale.
            if (glbObj.get_expns_amount_sum) {
                if (glbObj.w_entry_type.equals("0")) {
                    glbObj.sum_expense_lst_debit.clear();
                }

                if (glbObj.w_entry_type.equals("1")) {
                    glbObj.sum_expense_lst_credit.clear();
                }
            }

            // Example: ids [E1, E2, E3] yield "t1~t2~t3" as one request string. With an empty id
            // list, the string stays empty and is still sent.
            String tlvstr="";
            int i=0;

            // Build one TLV per expense type and join them with '~' into a single request
            for (i = 0; i < glbObj.w_expnse_etid_lst.size(); i++) {
                
                glbObj.et_id_cur = glbObj.w_expnse_etid_lst.get(i).toString();
                // Set on each pass so that setTlv builds every part under the '^' delimiter.
                dblib.pme.delim = "\\^";
                log.delim = "\\^";
                tlvObj.setTlv(800);

                if (i>0)
                tlvstr+="~"+glbObj.tlvStr;
                else
                tlvstr+=glbObj.tlvStr;
            }
            // The joined string replaces glbObj.tlvStr; the credentials check then uses
            // glbObj.req_type as the last setTlv left it.
            glbObj.tlvStr=tlvstr;
                boolean c = log.check_startup_credentials(glbObj.req_type);
                if (!c) {
                    dblib.pme.delim = "\\.";
                    log.delim = "\\.";
                    return false;
                }

                do_all_network();

                if (log.error_code == 2) {
                    dblib.pme.delim = "\\.";
                    log.delim = "\\.";
                    check = false;

                } else if (log.error_code != 0) {
                    check = false;
                    dblib.pme.delim = "\\.";
                    log.delim = "\\.";
                } else {
                    // Only w_entry_type "0" (debit) or "1" (credit) stores the list; any other
                    // value stores nothing, though the result is still true.
                    if (glbObj.get_expns_amount_sum) {
                        if (glbObj.w_entry_type.equals("0")) {
                            glbObj.sum_expense_lst_debit = log.GetValuesFromTbl("texpnstranstbl^1_sum(amount)");
                            System.out.println("==this.glbObj.sum_expense_lst_debit++++"+glbObj.sum_expense_lst_debit);
                        }

                        if (glbObj.w_entry_type.equals("1")) {
                            glbObj.sum_expense_lst_credit = log.GetValuesFromTbl("texpnstranstbl^1_sum(amount)");
                            System.out.println("===this.glbObj.sum_expense_lst_credit+++"+glbObj.sum_expense_lst_credit);
                        }
                    }

                    check = true;
                    dblib.pme.delim = "\\.";
                    log.delim = "\\.";
                }
            

        }



        // Final reset: every branch that reaches here ends with the dot delimiter.
        dblib.pme.delim = "\\.";
        log.delim = "\\.";
        return check;
    }

/**
 * Single-request form for the et_id already set in glbObj; the early credential return restores
 * the dot delimiter.
 */
public boolean get_total_expense_amount_for_the_withdrawl_individual() throws IOException {
        // Each exit path resets both delimiters inside its own branch, so this form needs no
        // trailing reset like the batch form above.
        boolean check = false;

                dblib.pme.delim = "\\^";
                log.delim = "\\^";
                tlvObj.setTlv(800);

                boolean c = log.check_startup_credentials(glbObj.req_type);
                if (!c) {
                    dblib.pme.delim = "\\.";
                    log.delim = "\\.";
                    return false;
                }

                do_all_network();

                if (log.error_code == 2) {
                    dblib.pme.delim = "\\.";
                    log.delim = "\\.";
                    check = false;

                } else if (log.error_code != 0) {
                    check = false;
                    dblib.pme.delim = "\\.";
                    log.delim = "\\.";
                } else {
                        glbObj.sum_expense_cur= log.GetValuesFromTbl("texpnstranstbl^1_sum(amount)").get(0).toString();
                   
                    check = true;
                    dblib.pme.delim = "\\.";
                    log.delim = "\\.";
                }

        return check;

    }

/**
 * Loads buyee, vendor, payer or center ids and names with request 800, chosen by the get_buyee,
 * get_vendor, get_payer and get_center flags, in two phases driven by ids_only.
 */
public boolean get_buyee_and_vendor() throws IOException {

        boolean check = false;

        // The id phase returns true at once when a requested id list is already non-null, so ids
        // are fetched only once per session until something sets the list back to null.
        if (glbObj.ids_only) {

            // Ids already loaded: nothing to fetch
            if (glbObj.get_buyee) {
                if (glbObj.buyeeid_lst != null) {
                    return true;
                }
            }

            if (glbObj.get_vendor) {
                if (glbObj.vendorid_lst != null) {
                    return true;
                }
            }
            if (glbObj.get_payer) {
                if (glbObj.payerid_lst != null) {
                    return true;
                }
            }
            if (glbObj.get_center) {
                if (glbObj.center_id_lst != null) {
                    return true;
                }
            }

            System.out.println("in buyee true");
            tlvObj.setTlv(800);
            boolean c = log.check_startup_credentials(glbObj.req_type);
            if (!c) {
                return false;
            }

            do_all_network();

            if (log.error_code == 2) {
                if (glbObj.get_buyee) {
                    // Code 2 sets the requested lists to null rather than empty, so the next
                    // id-phase call does not take the early return and asks the server again.
                    glbObj.buyeeid_lst = null;
                }

                if (glbObj.get_vendor) {
                    glbObj.vendorid_lst = null;
                }
                if (glbObj.get_payer) {
                    glbObj.payerid_lst = null;
                }
                if (glbObj.get_center) {
                    glbObj.center_id_lst = null;
                }

                check = false;
            } else if (log.error_code != 0) {
                check = false;
            } else {

                if (glbObj.get_buyee) {
                    glbObj.buyeeid_lst = log.GetValuesFromTbl("texpensebuyeetbl.1_buyeeid");
                }
                if (glbObj.get_vendor) {
                    glbObj.vendorid_lst = log.GetValuesFromTbl("texpensevendortbl.1_vandorid");
                }
                if (glbObj.get_payer) {
                    glbObj.payerid_lst = log.GetValuesFromTbl("tinstpayertbl.1_payerid");
                }

                if (glbObj.get_center) {
                    glbObj.center_id_lst = log.GetValuesFromTbl("pinsttbl.1_cid");
                }
                check = true;

            }

            return check;
        }

        if (!glbObj.ids_only) {

            // At least one flag must be set. When several are set, the last one tested chooses the
            // id list to walk, and each reply still fills every flagged name list. Example: vendor
            // and payer both set walk payerid_lst and append to both vendorname_lst and
            // payername_lst.
            List expense_person_id_lst=null;

            if (glbObj.get_buyee) {
                glbObj.buyeename_lst.clear();
                expense_person_id_lst=glbObj.buyeeid_lst;
            }
            
            if (glbObj.get_vendor) {
                glbObj.vendorname_lst.clear();
                expense_person_id_lst=glbObj.vendorid_lst;
            }
            
            if (glbObj.get_payer) {
                glbObj.payername_lst.clear();
                expense_person_id_lst=glbObj.payerid_lst;
            }
            
            if (glbObj.get_center) {
                glbObj.center_name_lst.clear();
                expense_person_id_lst=glbObj.center_id_lst;
            }
            
            for (int m = 0; m < expense_person_id_lst.size(); m++) {
                glbObj.expense_person_id = expense_person_id_lst.get(m).toString();

                tlvObj.setTlv(800);

                boolean c = log.check_startup_credentials(glbObj.req_type);
                if (!c) {
                    return false;
                }

                // Use the local database cache when it holds the answer
                boolean ca=dblib.get_from_db(glbObj.tlvStr);

                if (ca == false) {
                    do_all_network();
                }

                if (log.error_code == 2) {
                    check = false;
                } else if (log.error_code != 0) {
                    check = false;
                } else {
                    
                    if (glbObj.get_buyee) {
                        glbObj.buyeename_lst.add(log.GetValuesFromTbl("texpensebuyeetbl.2_buyname").get(0).toString());
                    }
                    if (glbObj.get_vendor) {
                        glbObj.vendorname_lst.add(log.GetValuesFromTbl("texpensevendortbl.2_vendorname").get(0).toString());
                    }
                    if (glbObj.get_payer) {
                        glbObj.payername_lst.add(log.GetValuesFromTbl("tinstpayertbl.2_payername").get(0).toString());
                    }

                    if (glbObj.get_center) {
                        glbObj.center_name_lst.add(log.GetValuesFromTbl("pinsttbl.2_center").get(0).toString());
                    }
                    dblib.PostDBExec(log.rcv_buff);
                    check = true;
                }

            }

        }

        return check;
    }

/**
 * Adds a buyee, vendor or payer with request 801 and no credentials step, staging the write
 * locally. Each add_* flag that is set posts its own key column; with none set, nothing is posted
 * but the result is still true.
 */
public boolean add_buyee_and_vendor() throws IOException {
        boolean ch = false;

        tlvObj.setTlv(801);

        dblib.skip_db_exec=true;

        dblib.get_from_db(glbObj.tlvStr);


        do_all_network();

        if (log.error_code != 0) {
            ch = false;
        } else {
            

            if (glbObj.add_buyee) {
                dblib.PostDBExec("texpensebuyeetbl.1_buyeeid");
            }
            
            if (glbObj.add_vendor) {
                dblib.PostDBExec("texpensevendortbl.1_vandorid");
            }
            
            if (glbObj.add_payer) {
                dblib.PostDBExec("tinstpayertbl.1_payerid");
            }

            ch = true;

        }


        return ch;

    }

/**
 * For each student in sch_stud_lst, sends request 802 under the '^' delimiter. expected_percentage
 * chooses whether the expected percentage or the total fee-structure amount is appended; a failed
 * student appends nothing.
 */
public boolean get_student_admission_fee_expected_percentage_through_scholarship() throws IOException {
        boolean check = false;

        if (glbObj.expected_percentage) {
            // Only the list for the selected mode is cleared; the other keeps its contents.
            glbObj.expected_perc_lst.clear();
        } else {
            glbObj.toatl_fee_lst.clear();
        }

        for (int m = 0; m < glbObj.sch_stud_lst.size(); m++) {

            glbObj.sch_stuid_cur = glbObj.sch_stud_lst.get(m).toString();

            dblib.pme.delim = "\\^";
            log.delim = "\\^";
            tlvObj.setTlv(802);

            boolean c = log.check_startup_credentials(glbObj.req_type);
            if (!c) {
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
                return false;
            }

            do_all_network();


            if (log.error_code == 2) {
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
                check = false;

            } else if (log.error_code != 0) {
                check = false;
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
            } else {
                if (glbObj.expected_percentage) {
                    glbObj.expected_perc_lst.add(log.GetValuesFromTbl("tstudenttbl^1_afps").get(0).toString());
                } else {
                    glbObj.toatl_fee_lst.add(log.GetValuesFromTbl("tstudfeestructuretbl^1_sum(amount)").get(0).toString());
                }
                check = true;
                dblib.pme.delim = "\\.";
                log.delim = "\\.";
            }



        }
        return check;
    }

public boolean get_fee_transactions_id_reports() {
        boolean check = false;

        if (glbObj.ids_only) {
        }

        if (!glbObj.ids_only) {
        }

        return check;
    }

/**
 * Two-phase interest report on request 809. The id phase reads dotted keys under whatever
 * delimiter is active, so it expects '\.' on entry; the detail phase switches to '^' for each id
 * and resets after each reply.
 */
public boolean get_interest_rep_student() throws IOException {
        boolean check = false;

        if (glbObj.ids_only) {
            tlvObj.setTlv(809);

            boolean c = log.check_startup_credentials(glbObj.req_type);
            if (!c) {
                return false;
            }

            do_all_network();

            if (log.error_code != 0) {
                check = false;

            } else {
                glbObj.intid_lst = log.GetValuesFromTbl("tintrtranstbl.1_itid");
                check = true;
            }


        }

        if (!glbObj.ids_only) {
            // Eight lists cleared and then appended once per successful id, so row k of each
            // belongs to the same interest entry.
            glbObj.intr_amount_lst.clear();
            glbObj.intr_from_dt_lst.clear();
            glbObj.intr_till_dt_lst.clear();
            glbObj.intr_remarks_lst.clear();
            glbObj.intr_add_dt_lst.clear();

            glbObj.intr_on_balance_lst.clear();
            glbObj.intr_nodays_lst.clear();
            glbObj.intr_particulars_lst.clear();

            for (int m = 0; m < glbObj.intid_lst.size(); m++) {


                glbObj.intid_cur = glbObj.intid_lst.get(m).toString();

                dblib.pme.delim = "\\^";
                log.delim = "\\^";
                tlvObj.setTlv(809);

                boolean c = log.check_startup_credentials(glbObj.req_type);
                if (!c) {
                    dblib.pme.delim = "\\.";
                    log.delim = "\\.";
                    return false;
                }

                do_all_network();


                // On error the delimiter is reset here and the loop moves on; no value is appended
                // for this id.
                if (log.error_code != 0) {
                    check = false;
                    dblib.pme.delim = "\\.";
                    log.delim = "\\.";
                } else {
                    glbObj.intr_amount_lst.add(log.GetValuesFromTbl("tintrtranstbl^1_amount").get(0).toString());
                    glbObj.intr_from_dt_lst.add(log.GetValuesFromTbl("tintrtranstbl^2_fromdt").get(0).toString());
                    glbObj.intr_till_dt_lst.add(log.GetValuesFromTbl("tintrtranstbl^3_tilldt").get(0).toString());
                    glbObj.intr_remarks_lst.add(log.GetValuesFromTbl("tintrtranstbl^4_remark").get(0).toString());
                    glbObj.intr_add_dt_lst.add(log.GetValuesFromTbl("tintrtranstbl^5_dt").get(0).toString());

                    glbObj.intr_on_balance_lst.add(log.GetValuesFromTbl("tintrtranstbl^6_balance").get(0).toString());
                    glbObj.intr_nodays_lst.add(log.GetValuesFromTbl("tintrtranstbl^7_nodays").get(0).toString());
                    glbObj.intr_particulars_lst.add(log.GetValuesFromTbl("tintrtranstbl^8_particular").get(0).toString());
                    check = true;
                    dblib.pme.delim = "\\.";
                    log.delim = "\\.";
                }



            }
        }
        

        return check;
    }

    /*
    *Invokes backend endpoints using lower layer API's
    */

  public boolean get_cashbook_and_bank_book_entries() throws IOException
  {
    // Clearing matters only for the lists a branch below does not assign; assigned lists are
    // replaced outright by the reply columns.
    glbObj.enttype_lst.clear();
    glbObj.remark_lst.clear();
    glbObj.trns_date_lst.clear();
    glbObj.amnt_lst.clear();
    glbObj.mode_lst.clear();
    glbObj.rep_bank_lst.clear();
    glbObj.rep_accnt_lst.clear();
    glbObj.rep_usrid_lst.clear();
    glbObj.rep_secdesc_lst.clear();
    /*For Expense*/
    glbObj.rep_buyee_lst.clear();
    glbObj.rep_vendor_lst.clear();
    
    glbObj.center_lst.clear();
    glbObj.payer_name_lst.clear();
    glbObj.dep_status_lst.clear();
    glbObj.rep_ifsc_lst.clear();
    
    glbObj.fbank_name_lst.clear();
    glbObj.faccount_lst.clear();
    glbObj.fifsc_lst.clear();
    
    glbObj.tbank_lst.clear();
    glbObj.taccnt_lst.clear();
    glbObj.tifsc_lst.clear();
    glbObj.cby_lst.clear();
    
    // Sends request 831 under the '^' delimiter and loads cash book or bank book rows.
    // glbObj.particular chooses the source table: "admfee", "indrctexpns" or "cashtransfer"; any
    // other value leaves the cleared lists empty and returns true.
    boolean check=false;
    log.delim="\\^";
    dblib.pme.delim="\\^";
    tlvObj.setTlv(831);
    boolean c=log.check_startup_credentials(glbObj.req_type);  
    
    if(c==false) {
        log.delim="\\.";
        dblib.pme.delim="\\.";
        return false;
    }
    
    do_all_network();
     
     if(log.error_code==2) 
     {
         check=false;
         log.delim="\\."; 
         dblib.pme.delim="\\.";
     }  
     else if(log.error_code!=0) 
     {
         check=false;
         log.delim="\\."; 
         dblib.pme.delim="\\.";
     }
     else
     {
         if(glbObj.particular.equals("admfee"))
         {
             glbObj.enttype_lst=log.GetValuesFromTbl("tstudfeestranstbl^4_enttype");
             glbObj.remark_lst=log.GetValuesFromTbl("tstudfeestranstbl^2_remark");
             glbObj.trns_date_lst=log.GetValuesFromTbl("tstudfeestranstbl^1_transdate");
             glbObj.amnt_lst=log.GetValuesFromTbl("tstudfeestranstbl^3_feespaid");

             // The cash book reply puts user id and section at columns 5 and 6, while the bank
             // book adds mode, bank and account first and moves them to 8 and 9. The
             // cash_book_report flag must therefore match the request that was built.
             if(glbObj.cash_book_report){
                 glbObj.rep_usrid_lst=log.GetValuesFromTbl("tstudfeestranstbl^5_usrid");
                 glbObj.rep_secdesc_lst=log.GetValuesFromTbl("tstudfeestranstbl^6_secdesc");
             }
             if(!glbObj.cash_book_report){
                 glbObj.mode_lst=log.GetValuesFromTbl("tstudfeestranstbl^5_mode");
                 glbObj.rep_bank_lst=log.GetValuesFromTbl("tstudfeestranstbl^6_bankname");
                 glbObj.rep_accnt_lst=log.GetValuesFromTbl("tstudfeestranstbl^7_accountno");
                 glbObj.rep_usrid_lst=log.GetValuesFromTbl("tstudfeestranstbl^8_usrid");
                 glbObj.rep_secdesc_lst=log.GetValuesFromTbl("tstudfeestranstbl^9_secdesc");
             }
         }
         else if(glbObj.particular.equals("indrctexpns"))
         {
             glbObj.enttype_lst=log.GetValuesFromTbl("texpnstranstbl^4_enttype");
             glbObj.remark_lst=log.GetValuesFromTbl("texpnstranstbl^2_description");
             glbObj.trns_date_lst=log.GetValuesFromTbl("texpnstranstbl^1_tdysdate");
             glbObj.amnt_lst=log.GetValuesFromTbl("texpnstranstbl^3_amount");
             glbObj.rep_buyee_lst=log.GetValuesFromTbl("texpnstranstbl^5_buyname");
             glbObj.rep_vendor_lst=log.GetValuesFromTbl("texpnstranstbl^6_vendorname");
             
             // The bank book adds mode, bank and account columns; the cash book leaves those lists
             // cleared.
             if(!glbObj.cash_book_report)
             {
                 glbObj.mode_lst=log.GetValuesFromTbl("texpnstranstbl^5_mode");
                 glbObj.rep_bank_lst=log.GetValuesFromTbl("texpnstranstbl^6_bankname");
                 glbObj.rep_accnt_lst=log.GetValuesFromTbl("texpnstranstbl^7_accountno");
             }
         }
         else if(glbObj.particular.equals("cashtransfer"))
         {
             glbObj.trns_date_lst=log.GetValuesFromTbl("tdepositetbl^1_tdysdate");
             glbObj.remark_lst=log.GetValuesFromTbl("tdepositetbl^2_description");
             glbObj.amnt_lst=log.GetValuesFromTbl("tdepositetbl^3_amount");
             glbObj.center_lst=log.GetValuesFromTbl("tdepositetbl^4_center");
             glbObj.enttype_lst=log.GetValuesFromTbl("tdepositetbl^5_enttype");
             glbObj.cby_lst=log.GetValuesFromTbl("tdepositetbl^6_cby");            
             glbObj.payer_name_lst=log.GetValuesFromTbl("tdepositetbl^7_payername");
             glbObj.dep_status_lst=log.GetValuesFromTbl("tdepositetbl^8_status");
             
             // Bank-book transfers also carry the source and target bank, account and IFSC for
             // each row.
             if(!glbObj.cash_book_report)
             {
                 glbObj.mode_lst=log.GetValuesFromTbl("tdepositetbl^9_mode");
                 glbObj.rep_bank_lst=log.GetValuesFromTbl("tdepositetbl^9a_bankname");
                 glbObj.rep_accnt_lst=log.GetValuesFromTbl("tdepositetbl^9b_accountno");
                 glbObj.rep_ifsc_lst=log.GetValuesFromTbl("tdepositetbl^9c_ifsccode");
                 
                 glbObj.fbank_name_lst=log.GetValuesFromTbl("tdepositetbl^9d_fbankname");
                 glbObj.faccount_lst=log.GetValuesFromTbl("tdepositetbl^9e_faccountno");
                 glbObj.fifsc_lst=log.GetValuesFromTbl("tdepositetbl^9f_fifsccode");
                 
                 glbObj.tbank_lst=log.GetValuesFromTbl("tdepositetbl^9g_tbankname");
                 glbObj.taccnt_lst=log.GetValuesFromTbl("tdepositetbl^9h_taccountno");
                 glbObj.tifsc_lst=log.GetValuesFromTbl("tdepositetbl^9i_tifsccode");
             }
            
         }

         check=true;
         log.delim="\\.";
         dblib.pme.delim="\\.";
     }
  log.delim="\\.";
  dblib.pme.delim="\\.";
  return check;
  }

    /**
     * Reads expense tags or deposit rows with request 835 in three modes. get_all_tags loads every
     * tag column; get_sum_tags sends one joined request per receipt id in rcptid_list; the default
     * mode loads deposit rows and refills rcptid_list. That list is what get_sum_tags walks, so
     * the default mode has to run first.
     */
    public boolean get_treceipttbl_details() throws IOException
    {//start of get_treceipttbl_details
        System.out.println("In plugin");
        boolean check=false;
        if(glbObj.get_all_tags)
        {
            tlvObj.setTlv(835);
            boolean c=log.check_startup_credentials(glbObj.req_type);  

            if(c==false) {
                return false;
            }
            // Tag rows come from the local store when present; this reply is not posted back.
            boolean ca = dblib.get_from_db(glbObj.tlvStr);
            if(ca==false)
                do_all_network();
            if(log.error_code!=0) {
                check=false;
            }
            else
            {
                glbObj.etid_list=log.GetValuesFromTbl("texpnstagtbl.1_etid");
                glbObj.et_amount_lst=log.GetValuesFromTbl("texpnstagtbl.2_tamount");
                glbObj.et_date_lst=log.GetValuesFromTbl("texpnstagtbl.3_tdate");
                glbObj.et_via_lst=log.GetValuesFromTbl("texpnstagtbl.4_tvia");
                glbObj.et_bank_lst=log.GetValuesFromTbl("texpnstagtbl.5_tbank");
                glbObj.et_account_lst=log.GetValuesFromTbl("texpnstagtbl.6_tacntno");
                glbObj.et_ifsc_lst=log.GetValuesFromTbl("texpnstagtbl.7_tifsc");
                glbObj.et_petty_lst=log.GetValuesFromTbl("texpnstagtbl.8_petty");
                glbObj.et_purpose_lst=log.GetValuesFromTbl("texpnstagtbl.9_purpose");         
                check=true;
            }
        }
        else if(glbObj.get_sum_tags){

            String tlvstr="";
            int i=0;
            // Example: receipt ids [R1, R2] give "t1~t2" as one request, and sum_tags_lst receives
            // one sum per row of the reply.
            for(i=0;i<glbObj.rcptid_list.size();i++)
            {
                glbObj.rcptid_cur=glbObj.rcptid_list.get(i).toString();
                tlvObj.setTlv(835);
                if(i>0)
                    tlvstr+="~"+glbObj.tlvStr;
                else
                    tlvstr+=glbObj.tlvStr;
            }
            glbObj.tlvStr=tlvstr;
            boolean c=log.check_startup_credentials(glbObj.req_type);  

            if(c==false) {
                return false;
            }
            do_all_network();
            if(log.error_code!=0) {
                check=false;
            }
            else
            {
                glbObj.sum_tags_lst=log.GetValuesFromTbl("texpnstagtbl.1_sum(tamount)");         
                check=true;
            }
        }
        else
        {
            tlvObj.setTlv(835);
            boolean c=log.check_startup_credentials(glbObj.req_type);  

            if(c==false) {
                return false;
            }
            // The default mode tries the local store first and posts nothing afterwards.
            boolean ca = dblib.get_from_db(glbObj.tlvStr);
            if(ca==false)
                do_all_network();
            if(log.error_code!=0) {
                check=false;
            }
            else
            {
                //the data comes as tdeopsite table /glbObj is still declared for receipttbl
                glbObj.rcptid_list=log.GetValuesFromTbl("tdepositetbl.1_dpid");
                glbObj.trans_date_list=log.GetValuesFromTbl("tdepositetbl.9f_tdysdate");
                glbObj.feespaid_list=log.GetValuesFromTbl("tdepositetbl.2_amount");
                glbObj.mode_list=log.GetValuesFromTbl("tdepositetbl.6_mode");
                glbObj.accno_list=log.GetValuesFromTbl("tdepositetbl.9d_accountno");
                glbObj.desc_list=log.GetValuesFromTbl("tdepositetbl.3_description");
                glbObj.payername_list=log.GetValuesFromTbl("tdepositetbl.9t_payername");
                glbObj.enttype_list=log.GetValuesFromTbl("tdepositetbl.9j_enttype");
                glbObj.cby_lst=log.GetValuesFromTbl("tdepositetbl.9o_cby");
                glbObj.c_stat_lst=log.GetValuesFromTbl("tdepositetbl.9h_status");

                glbObj.c_epch_lst=log.GetValuesFromTbl("tdepositetbl.9k_epch");
                glbObj.c_bank_name_lst=log.GetValuesFromTbl("tdepositetbl.9_bankname");
                glbObj.c_ifsc_lst=log.GetValuesFromTbl("tdepositetbl.9e_ifsccode");

                check=true;
            }
        }
        return check;   
    }//end of get_treceipttbl_details

    public boolean insert_into_treceipttbl_to_confirm() throws IOException
    {
        /*Caret is used as delimiter here instead of the global one*/
        log.delim="\\^";
        dblib.pme.delim="\\^";
        tlvObj.setTlv(836);  
     
        boolean ch=false;
        // There is no credentials step; the write is staged locally before the network call.
        dblib.skip_db_exec=true;
        dblib.get_from_db(glbObj.tlvStr);
        
       do_all_network();
       if(log.error_code!=0) {
                ch=false;
            }
            else
            {
               dblib.PostDBExec("trecipettbl^1_rcptid");//posting last generated key to db with tbl name and pk field
               ch=true;
            }
        // The reset runs on both the success and the failure path.
        log.delim="\\.";
        dblib.pme.delim="\\.";
        return ch;
    }//end of insert_into_treceipttbl_to_confirm

    public boolean insert_into_treceipttbl() throws IOException
    {
        // Sends insert request 837 straight to the network; it has no local staging, and only
        // error_code decides the result.
        tlvObj.setTlv(837);   
        boolean c=log.check_startup_credentials(glbObj.req_type);  
        if(c==false) {
            return false;
        }
        boolean ch=false;
        do_all_network();
        if(log.error_code!=0) {
             ch=false;
        }
        else
        {
            ch=true;
        }
        return ch;
    }//end of insert_into_treceipttbl 


    /**
     * Returns the number that follows the last "record#" marker in a reply, or 0 when the reply
     * contains "ErrorCode". Example: "a&record#2&b&record#57&c" gives "record#57&c", split on '&'
     * gives "record#57", and split on '#' gives 57. A reply with neither marker makes
     * substring(-1) throw.
     */
    public static int getRecordCount(String x)
    {//start of getRecordCount
        if(x.contains("ErrorCode"))
            return 0;
        int r=x.lastIndexOf("record#");
        String y=x.substring(r);
        System.out.println("r="+r+" y="+y);
        String[] split=y.split("&");
        String[] split1=split[0].split("#");
        int rec_no=Integer.parseInt(split1[1]);
        System.out.println("REC_NO="+rec_no);
        return rec_no;
    }//end of getRecordCount

    /**
     * Counts the columns of the first record from the last key before "&record#2". Example:
     * "record#1&X^1_1#a&X^2_2#b&record#2&..." keeps the part before the second record, takes its
     * last field "X^2_2#b", cuts at '#' to "X^2_2", and parses the part after '_' as 2. A
     * single-record reply has no "&record#2" and is read whole.
     */
    private int getRecLen(String l) {//start of getRecLen
        String[] split=l.split("&record#2");
        String pr=split[0];
        String[] sp=pr.split("&");
        String last=sp[sp.length-1];
        String[] spl=last.split("#");
        String[] maxx=spl[0].split("_");
        int len=Integer.parseInt(maxx[1]);
        return len;
    }//end of getRecLen


    
    /**
     * Runs the query in glbObj.tlvStr2 in pages of 300 rows and lets get_generic_data_ex copy each
     * page into the lists for loadType. An empty loadType clears genMap for the column-keyed
     * generic load. The loop stops at the first page whose last record number is below 300. The
     * method always returns true.
     */
    public boolean get_generic_ex(String loadType)
    {//start of get_generic_ex
    
        glbObj.from_row=0;
        int ret=0;
        glbObj.req_count=300;
        glbObj.from_row=0;
        glbObj.to_row=0;
        if(loadType.isEmpty())
        {
            glbObj.genMap.clear();
        }
        else if(loadType.equalsIgnoreCase("GET_STUD_PROFILES"))
        {

            glbObj.icm_studid_lst.clear();
            glbObj.icm_classid_lst.clear();
            glbObj.incm_batchid_lst.clear();
            glbObj.incm_from_dt_lst.clear();
            glbObj.incm_tll_dt_lst.clear();
            glbObj.incm_year_lst.clear();
            glbObj.incm_classname_lst.clear();
            glbObj.icm_secdesc_lst.clear();
            glbObj.icm_rollno_lst.clear();
            glbObj.icm_reg_no_lst.clear();
        }

        // Each known loadType clears only its own lists. GET_PROF_CR_DR_SUM clears nothing,
        // because it adds sums to the finRepMap that a GET_PROF_DEMAND_SUM call has already built,
        // so that call must come first.
        if(loadType.equalsIgnoreCase("GET_TRANS"))
        { 
            glbObj.icm_transdate_lst.clear();
            glbObj.icm_remark_lst.clear();
            glbObj.icm_mode_lst.clear();
            glbObj.icm_by_sch_lst.clear();
            glbObj.icm_sch_type_lst.clear();
            glbObj.icm_bank_lst.clear();
            glbObj.icm_acnt_no_lst.clear();
            glbObj.icm_ifsc_lst.clear();
            glbObj.icm_enttype_lst.clear();
            glbObj.icm_amount_lst.clear();
            glbObj.icm_head_lst.clear();
            glbObj.icm_transjid_lst.clear();
            glbObj.icm_trans_profid_lst.clear();
            glbObj.icm_sftransid_lst.clear();
            glbObj.icm_checkno_lst.clear();
            glbObj.icm_ddno_lst.clear();
            glbObj.icm_checkdt_lst.clear();
            glbObj.icm_schid_lst.clear();
            glbObj.icm_challanno_lst.clear();
            glbObj.icm_dddate_lst.clear();
            glbObj.icm_rev_sftransid_lst.clear();
            glbObj.icm_prchg_lst.clear();
            glbObj.icm_processing_charges.clear();
        }
        if(loadType.equalsIgnoreCase("GET_JORNAL_TRANS"))
        { 
            glbObj.j_icm_transdate_lst.clear();
            glbObj.j_icm_remark_lst.clear();
            glbObj.j_icm_mode_lst.clear();
            glbObj.j_icm_by_sch_lst.clear();
            glbObj.j_icm_sch_type_lst.clear();
            glbObj.j_icm_bank_lst.clear();
            glbObj.j_icm_acnt_no_lst.clear();
            glbObj.j_icm_ifsc_lst.clear();
            glbObj.j_icm_enttype_lst.clear();
            glbObj.j_icm_amount_lst.clear();
            glbObj.j_icm_head_lst.clear();
            glbObj.j_icm_transjid_lst.clear();
            glbObj.j_icm_trans_profid_lst.clear();
            glbObj.j_icm_sftransid_lst.clear();
            glbObj.j_icm_pfeesid_lst.clear();

        }

        if(loadType.equalsIgnoreCase("GET_STUD_FEES_PROFILES"))
        { 
            glbObj.icm_profid_lst.clear();
            glbObj.icm_profile_name.clear();
        }
        if(loadType.equalsIgnoreCase("GET_FEE_PARTICULARS"))
        { 
            glbObj.icm_transadjid_lst.clear();
            glbObj.icm_particulars_lst.clear();
            glbObj.icm_particular_amount_lst.clear();
            glbObj.icm_pfeesid_lst.clear();      
        }
        if(loadType.equalsIgnoreCase("GET_INCM_HEADS"))
        { 
            glbObj.incm_heads_prepop_lst=new ArrayList<String>();
        }

         if(loadType.equalsIgnoreCase("GET_FINE_PRTCLR_DETAILS"))
        { 
            glbObj.icm_intr_app_dt_lst.clear();
            glbObj.icm_intr_rate_lst.clear();
        }

        if(loadType.equalsIgnoreCase("GET_LAST_INTR_DATE"))
        { 
            glbObj.icm_last_intr_dt_lst.clear();
        }

        if(loadType.equalsIgnoreCase("GET_DISTRBTION"))
        { 
            glbObj.icm_dist_amount_lst.clear();
            glbObj.icm_dist_remarks_lst.clear();
            glbObj.icm_dist_particular.clear();
            glbObj.icm_dist_profid.clear();

        }

if(loadType.equalsIgnoreCase("GET_STUDENT_LEDGER"))
        { 
            glbObj.icm_ldg_transdate_lst.clear();
            glbObj.icm_ldg_amount_lst.clear();
            glbObj.icm_ldg_mode_lst.clear();
            glbObj.icm_ldg_bankname_lst.clear();
            glbObj.icm_ldg_account_no_lst.clear();
            glbObj.icm_ldg_ifsccode_lst.clear();
            glbObj.icm_ldg_enttype_lst.clear();
            glbObj.icm_ldg_remark_lst.clear();
        } 
        if(loadType.equalsIgnoreCase("GET_PROF_DEMAND_SUM"))
        { 
            glbObj.finRepMap.clear();
        } 
        if(loadType.equalsIgnoreCase("GET_PROF_CR_DR_SUM"))
        { 
        } 
        if(loadType.equalsIgnoreCase("GET_CLASSES"))
        { 
            glbObj.gen_classid_lst.clear();
            glbObj.gen_classname_lst.clear();	
            glbObj.gen_batch_lst.clear();
            glbObj.gen_batchid_lst.clear();
        }

        // Example for 650 rows: the pages start at offsets 0, 300 and 600, and the third page ends
        // at record 50, so the loop stops after three requests.
        glbObj.to_row =glbObj.from_row + glbObj.req_count;
        boolean rem=true;
        // fetch in pages of req_count rows until a short page arrives
        while(true)
        {
            get_generic_data_ex(rem,loadType);
            rem=false;
            glbObj.from_row = glbObj.to_row;
            glbObj.to_row = glbObj.from_row + glbObj.req_count;          
            ret=getRecordCount(log.rcv_buff);

            // tot_rec grows by req_count per page and is reset to 0 when the last page is reached.
            glbObj.tot_rec+=glbObj.req_count;

            System.out.println("ret=="+ret+" sfadmin.glbObj.req_count="+glbObj.req_count);
            if(ret<glbObj.req_count){
                glbObj.tot_rec=0;
                break;
            }
            else
                System.out.println(">>sfadmin.glbObj.count==="+glbObj.req_count+"sfadmin.glbObj.from_row==="+glbObj.from_row+"sfadmin.glbObj.to_row==="+glbObj.to_row);
        }
        return true;
    }//end of get_generic_ex



    /**
     * Fetches one page: the query is glbObj.tlvStr2 with limit and offset appended, sent as
     * request type 709 under the '^' delimiter. The columns X^1_1 onward are then copied into
     * loadType's lists or into genMap. Every return path sets the delimiter back to '\.'.
     */
    private void get_generic_data_ex(boolean rem, String loadType) {
        String tlvStr = "";
        glbObj.req_type = 709;

        if (loadType.equalsIgnoreCase("GET_STUD_PROFILES") || loadType.isEmpty()) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            // Example: with req_count 300 and from_row 600, the string becomes the query followed
            // by "  limit  300 offset 600". A loadType not listed below leaves the string empty.
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

        if (loadType.equalsIgnoreCase("GET_TRANS")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

        if (loadType.equalsIgnoreCase("GET_STUD_FEES_PROFILES")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;
        }
        if (loadType.equalsIgnoreCase("GET_FEE_PARTICULARS")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }
        if (loadType.equalsIgnoreCase("GET_INCM_HEADS")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

        if (loadType.equalsIgnoreCase("GET_JORNAL_TRANS")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

        if (loadType.equalsIgnoreCase("GET_FINE_PRTCLR_DETAILS")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }
        if (loadType.equalsIgnoreCase("GET_LAST_INTR_DATE")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

        if (loadType.equalsIgnoreCase("GET_DISTRBTION")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

        if (loadType.equalsIgnoreCase("GET_STUDENT_LEDGER")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

        if (loadType.equalsIgnoreCase("GET_CLASSES")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

          if (loadType.equalsIgnoreCase("GET_PROF_DEMAND_SUM")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }
      if (loadType.equalsIgnoreCase("GET_PROF_CR_DR_SUM")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }
        
        System.out.println(">>>>tlvStr=" + tlvStr);
        tlvObj.glbObj.tlvStr = tlvStr;
        // Parsing is switched on, and tlvObj.glbObj gets both the string and the type, because
        // do_all_network reads the request from there.
        log.skip_parsing = false;
        tlvObj.glbObj.req_type = glbObj.req_type;
        log.delim = dblib.pme.delim = "\\^";
        try {
            do_all_network();
            System.out.println("rcv=" + log.rcv_buff);
        } catch (IOException ex) {
            Logger.getLogger(TGFeesLib.class.getName()).log(Level.SEVERE, null, ex);
        }

        if (log.error_code != 0) {
            log.delim = dblib.pme.delim = "\\.";
            return;
        }

        int rec_len = 0;
        List l1 = log.GetValuesFromTbl("X^1_1");

        int i = 0;
        // The generic path runs only for an empty loadType with a non-empty first column;
        // getRecLen tells how many columns to copy.
        if (l1 != null && l1.size() > 0 && loadType.isEmpty()) {
            rec_len = getRecLen(log.rcv_buff);

            if (loadType.isEmpty()) {
                // generic load: each column goes into genMap under its column number
                System.out.println("RecLen=" + rec_len + " GEN_LOAD");
                String arg = "";
                List reply_lst = null;
                for (int z = 1; z <= rec_len; z++) {
                    arg = "X^" + z + "_" + z;
                    reply_lst = log.GetValuesFromTbl(arg);
                    if (reply_lst == null) {
                        log.delim = dblib.pme.delim = "\\.";
                        return;
                    }
                    // A missing key gets a new list, so pages append to the same list until
                    // get_generic_ex clears genMap. Example: a three-column reply fills keys "1",
                    // "2" and "3".
                    ArrayList lst = glbObj.genMap.get(z + "");
                    if (lst == null) {
                        lst = new ArrayList<>();
                        glbObj.genMap.put(z + "", lst);
                        lst = glbObj.genMap.get(z + "");
                    }

                    for (i = 0; reply_lst != null && i < reply_lst.size(); i++) {

                        lst.add(reply_lst.get(i).toString());
                    }
                    glbObj.genMap.put(z + "", lst);
                }
                log.delim = dblib.pme.delim = "\\.";
                return;
            }
        }

        List l2 = log.GetValuesFromTbl("X^2_2");
        List l3 = log.GetValuesFromTbl("X^3_3");
        List l4 = log.GetValuesFromTbl("X^4_4");
        List l5 = log.GetValuesFromTbl("X^5_5");
        List l6 = log.GetValuesFromTbl("X^6_6");
        List l7 = log.GetValuesFromTbl("X^7_7");
        List l8 = log.GetValuesFromTbl("X^8_8");
        List l9 = log.GetValuesFromTbl("X^9_9");
        List l10 = log.GetValuesFromTbl("X^10_10");
        List l11 = log.GetValuesFromTbl("X^11_11");
        List l12 = log.GetValuesFromTbl("X^12_12");
        List l13 = log.GetValuesFromTbl("X^13_13");
        List l14 = log.GetValuesFromTbl("X^14_14");
        List l15 = log.GetValuesFromTbl("X^15_15");
        List l16 = log.GetValuesFromTbl("X^16_16");
        List l17 = log.GetValuesFromTbl("X^17_17");
        List l18 = log.GetValuesFromTbl("X^18_18");
        List l19 = log.GetValuesFromTbl("X^19_19");
        List l20 = log.GetValuesFromTbl("X^20_20");
        List l21 = log.GetValuesFromTbl("X^21_21");
        List l22 = log.GetValuesFromTbl("X^22_22");
        List l23 = log.GetValuesFromTbl("X^23_23");
        log.GetValuesFromTbl("X^24_24");
        log.GetValuesFromTbl("X^25_25");
        log.GetValuesFromTbl("X^26_26");
        log.GetValuesFromTbl("X^27_27");
        log.GetValuesFromTbl("X^28_28");
        log.GetValuesFromTbl("X^29_29");
        log.GetValuesFromTbl("X^30_30");
        log.GetValuesFromTbl("X^31_31");
        log.GetValuesFromTbl("X^32_32");
        // Row i of the page is spread across the lists by column position; each loadType takes the
        // first N columns of the reply, where N is its number of target lists.
        for (i = 0; i < l1.size(); i++) {
            if (loadType.equalsIgnoreCase("GET_STUD_PROFILES")) {
                glbObj.icm_studid_lst.add(l1.get(i).toString());
                glbObj.icm_classid_lst.add(l2.get(i).toString());
                glbObj.incm_batchid_lst.add(l3.get(i).toString());
                glbObj.incm_from_dt_lst.add(l4.get(i).toString());
                glbObj.incm_tll_dt_lst.add(l5.get(i).toString());
                glbObj.incm_year_lst.add(l6.get(i).toString());
                glbObj.incm_classname_lst.add(l7.get(i).toString());
                glbObj.icm_secdesc_lst.add(l8.get(i).toString());
                glbObj.icm_rollno_lst.add(l9.get(i).toString());
                glbObj.icm_reg_no_lst.add(l10.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_TRANS")) {
                glbObj.icm_transdate_lst.add(l1.get(i).toString());
                glbObj.icm_remark_lst.add(l2.get(i).toString());
                glbObj.icm_mode_lst.add(l3.get(i).toString());
                glbObj.icm_by_sch_lst.add(l4.get(i).toString());
                glbObj.icm_sch_type_lst.add(l5.get(i).toString());
                glbObj.icm_bank_lst.add(l6.get(i).toString());
                glbObj.icm_acnt_no_lst.add(l7.get(i).toString());
                glbObj.icm_ifsc_lst.add(l8.get(i).toString());
                glbObj.icm_enttype_lst.add(l9.get(i).toString());
                glbObj.icm_amount_lst.add(l10.get(i).toString());
                glbObj.icm_head_lst.add(l11.get(i).toString());
                glbObj.icm_transjid_lst.add(l12.get(i).toString());
                glbObj.icm_trans_profid_lst.add(l13.get(i).toString());
                glbObj.icm_sftransid_lst.add(l14.get(i).toString());
                glbObj.icm_checkno_lst.add(l15.get(i).toString());
                glbObj.icm_ddno_lst.add(l16.get(i).toString());
                glbObj.icm_checkdt_lst.add(l17.get(i).toString());
                glbObj.icm_schid_lst.add(l18.get(i).toString());
                glbObj.icm_challanno_lst.add(l19.get(i).toString());
                glbObj.icm_dddate_lst.add(l20.get(i).toString());
                glbObj.icm_rev_sftransid_lst.add(l21.get(i).toString());
                glbObj.icm_prchg_lst.add(l22.get(i).toString());
                glbObj.icm_processing_charges.add(l23.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_STUD_FEES_PROFILES")) {
                glbObj.icm_profid_lst.add(l1.get(i).toString());
                glbObj.icm_profile_name.add(l2.get(i).toString());
            }
            if (loadType.equalsIgnoreCase("GET_FEE_PARTICULARS")) {
                glbObj.icm_transadjid_lst.add(l1.get(i).toString());
                glbObj.icm_particulars_lst.add(l2.get(i).toString());
                glbObj.icm_particular_amount_lst.add(l3.get(i).toString());
                glbObj.icm_pfeesid_lst.add(l4.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_INCM_HEADS")) {
                glbObj.incm_heads_prepop_lst.add(l1.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_JORNAL_TRANS")) {
                glbObj.j_icm_transdate_lst.add(l1.get(i).toString());
                glbObj.j_icm_remark_lst.add(l2.get(i).toString());
                glbObj.j_icm_mode_lst.add(l3.get(i).toString());
                glbObj.j_icm_by_sch_lst.add(l4.get(i).toString());
                glbObj.j_icm_sch_type_lst.add(l5.get(i).toString());
                glbObj.j_icm_bank_lst.add(l6.get(i).toString());
                glbObj.j_icm_acnt_no_lst.add(l7.get(i).toString());
                glbObj.j_icm_ifsc_lst.add(l8.get(i).toString());
                glbObj.j_icm_enttype_lst.add(l9.get(i).toString());
                glbObj.j_icm_amount_lst.add(l10.get(i).toString());
                glbObj.j_icm_head_lst.add(l11.get(i).toString());
                glbObj.j_icm_transjid_lst.add(l12.get(i).toString());
                glbObj.j_icm_trans_profid_lst.add(l13.get(i).toString());
                glbObj.j_icm_sftransid_lst.add(l14.get(i).toString());
                glbObj.j_icm_pfeesid_lst.add(l15.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_FINE_PRTCLR_DETAILS")) {
                glbObj.icm_intr_app_dt_lst.add(l1.get(i).toString());
                glbObj.icm_intr_rate_lst.add(l2.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_LAST_INTR_DATE")) {
                glbObj.icm_last_intr_dt_lst.add(l1.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_DISTRBTION")) {
                glbObj.icm_dist_amount_lst.add(l1.get(i).toString());
                glbObj.icm_dist_remarks_lst.add(l2.get(i).toString());
                glbObj.icm_dist_particular.add(l3.get(i).toString());
                glbObj.icm_dist_profid.add(l4.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_STUDENT_LEDGER")) {
                glbObj.icm_ldg_transdate_lst.add(l1.get(i).toString());
                glbObj.icm_ldg_amount_lst.add(l2.get(i).toString());
                glbObj.icm_ldg_mode_lst.add(l3.get(i).toString());
                glbObj.icm_ldg_bankname_lst.add(l4.get(i).toString());
                glbObj.icm_ldg_account_no_lst.add(l5.get(i).toString());
                glbObj.icm_ldg_ifsccode_lst.add(l6.get(i).toString());
                glbObj.icm_ldg_enttype_lst.add(l7.get(i).toString());
                glbObj.icm_ldg_remark_lst.add(l8.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_CLASSES")) {
                glbObj.gen_classid_lst.add(l1.get(i).toString());
                glbObj.gen_classname_lst.add(l2.get(i).toString());
                glbObj.gen_batch_lst.add(l3.get(i).toString());
                glbObj.gen_batchid_lst.add(l4.get(i).toString());
            }
            
            
            if (loadType.equalsIgnoreCase("GET_PROF_DEMAND_SUM")) {

                // Example row ("U1", "1500", "name", "P9", "profile"): finRepMap["U1"] gets
                // username "name", and its amntMap["P9-U1"] gets demand_sum "1500" and profilename
                // "profile". A repeated profile-and-user pair keeps the first demand sum, because
                // an existing entry is not overwritten.
                feesRepObj obj = glbObj.finRepMap.get(l1.get(i).toString());
                if (obj == null) {
                    obj = new feesRepObj();
                    obj.username = l3.get(i).toString();
                }
                    amntObj amtobj = obj.amntMap.get(l4.get(i).toString() + "-" + l1.get(i).toString());
                    if(amtobj==null)
                    {
                        amtobj = new amntObj();
                        amtobj.demand_sum=l2.get(i).toString();
                        amtobj.profilename=l5.get(i).toString();
                          obj.amntMap.put(l4.get(i).toString() + "-" + l1.get(i).toString(), amtobj);
                    }
                    glbObj.finRepMap.put(l1.get(i).toString(), obj);
            }
            
           // A user with no demand record has no entry to add the sums to.
           if (loadType.equalsIgnoreCase("GET_PROF_CR_DR_SUM") && this.glbObj.finRepMap.get(l1.get(i).toString()) != null) {

                System.out.println("this.glbObj.finRepMap)))))))" +this.glbObj.finRepMap);
                System.out.println("this.glbObj.finRepMap.get(l1.get(i).toString())========" +this.glbObj.finRepMap.get(l1.get(i).toString()));
              Map<String, amntObj> mp = this.glbObj.finRepMap.get(l1.get(i).toString()).amntMap;
              
                 
                   for (Map.Entry<String,amntObj> entry : mp.entrySet()) {
                        
                        String k=entry.getKey();
                         String[] sp=k.split("-");
                        
                        
                        if(sp[1].equals(l3.get(i).toString()) && sp[0].equals(l1.get(i).toString()))
                        {
                        }
                   }
             
       // The row's third column and first column form the same "profile-user" key used by the
       // demand sums.
       amntObj amtobj = this.glbObj.finRepMap.get(l1.get(i).toString()).amntMap.get(l3.get(i).toString() + "-" + l1.get(i).toString());
                if(log.error_code==2)
                {
                    amtobj.credit_sum="0";
                    amtobj.debit_sum="0";
                }
                else
                {
                if (amtobj != null) {
                    System.out.println("l2.get(i).toString()======="+l2.get(i).toString());
                 System.out.println("l4.get(i).toString()======"+l4.get(i).toString());
                    // Column 2 selects the field: "1" stores column 4 as credit_sum and "0" stores
                    // it as debit_sum; any other value stores neither.
                    if(l2.get(i).toString().equals("1"))
                    {
                               amtobj.credit_sum=l4.get(i).toString();
                    }
                    if(l2.get(i).toString().equals("0"))
                    {
                               amtobj.debit_sum=l4.get(i).toString();
                    }
                    System.out.println("amtobj.credit_sum----------+"+amtobj.credit_sum);
                    }
                  
            }
            
           }
        }
        System.out.println("this.glbObj.finRepMap======"+this.glbObj.finRepMap);
       log.delim = dblib.pme.delim = "\\.";
    }




  /**
   * Runs query q as request type 709 and returns the first value of columns 1 to args, each
   * trimmed and joined with '#'. Example: args 3 with " 10", "20 " and "30" gives "10#20#30", and
   * args 0 gives "". Any error gives "-1". glbObj.req_type stays 709 afterwards.
   */
  public String get_sum(String q, int args) {
        glbObj.req_type = 709;
        tlvObj.glbObj.tlvStr = q;
        tlvObj.glbObj.req_type = glbObj.req_type;
        log.delim = dblib.pme.delim = "\\^";
        
        System.out.println("q="+q);
        
        try {
            do_all_network();
            System.out.println("rcv=" + log.rcv_buff);
        } catch (IOException ex) {
            Logger.getLogger(TGFeesLib.class.getName()).log(Level.SEVERE, null, ex);
        }

        if (log.error_code != 0) {
            log.delim = dblib.pme.delim = "\\.";
            return "-1";
        }
       
        String sum = "";
        String arg = "";
        
        for (int i = 1; i <= args; i++) {
            arg = "X^" + i + "_" + i;
            System.out.println("arg="+arg);
            if (i == 1) {
                sum = log.GetValuesFromTbl(arg).get(0).toString().trim();
            } else {
                sum = sum + "#" + log.GetValuesFromTbl(arg).get(0).toString().trim();
            }
        }
      
        
        
        log.delim = dblib.pme.delim = "\\.";

        return sum;

    }
    

    /**
     * Sends the statement q as request type 714 and returns the first value of column 1. Error
     * code 2 returns "-1" early, and "-1" is also returned when that column is missing or empty.
     */
    public String non_select_incm_all(String q) {

        glbObj.req_type = 714;
        tlvObj.glbObj.tlvStr = q;
        tlvObj.glbObj.req_type = glbObj.req_type;
        log.delim = dblib.pme.delim = "\\^";
        try {
            do_all_network();

            System.out.println(" this.glbObj.inc_value=" + log.rcv_buff);
        } catch (IOException ex) {
            Logger.getLogger(TGFeesLib.class.getName()).log(Level.SEVERE, null, ex);
        }

        if (log.error_code == 2) {
            log.delim = dblib.pme.delim = "\\.";
            return "-1";
        }
        List l1 = log.GetValuesFromTbl("X^1_1");

        System.out.println("l1=>" + l1);

        log.delim = dblib.pme.delim = "\\.";
        if (l1 != null && l1.size() > 0) {
            return l1.get(0).toString();
        }

        return "-1";
    }

    /**
     * Opens htmlPath for UTF-8 writing after creating filepath as a directory when needed. It
     * returns null when the file already exists, so an existing report is never overwritten here,
     * and it also returns null when opening fails; the exception is only logged.
     */
    public PrintWriter get_writer_stream() {
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File htmlFile = new File(htmlPath);

        System.out.println("filepath=" + filepath + "  htmlPath=" + htmlPath);
        if (htmlFile.exists()) {
            System.out.println("File exists ");
            return null;
        } else {
            System.out.println("creating html in==" + htmlPath);
        }
        PrintWriter writer = null;
        try {
            try {
                writer = new PrintWriter(htmlPath, "utf-8");
            } catch (UnsupportedEncodingException ex) {
                Logger.getLogger(TGFeesLib.class.getName()).log(Level.SEVERE, null, ex);
            }
        } catch (FileNotFoundException ex) {
            Logger.getLogger(TGFeesLib.class.getName()).log(Level.SEVERE, null, ex);
        }
        return writer;
    }

    

    public void createReport(String tableStr, String fileName) {

        filepath = this.glbObj.filepath;
        File file = new File(filepath + "/" + fileName);
        // The old report is deleted first, because get_writer_stream returns null for an existing
        // file. If the delete does not succeed, nothing is written.
        if (file.exists()) {
            file.delete();
        }
        
        PrintWriter writer = null;
        htmlPath = filepath + "/" + fileName;
        writer = get_writer_stream();
        // A null writer ends the call silently, leaving no report file.
        if (writer == null) {
            return;
        }
       
        // Fixed stylesheet: bordered table cells and an A4-sized page for printing.
        writer.println("<html><body><style>\n"
                + "table, th, td {\n"
                + " border: 1px solid black;\n"
                + "}\n"
                + "\n"
                + "th, td {\n"
                + "  text-align: left;\n"
                + "  padding: 8px;\n"
                + "}\n"
                + "\n"
                + "tr:nth-child(even){background-color: #FFFFFF}\n"
                + "\n"
                + "th {\n"
                + "  background-color: #FFFFFF;\n"
                + "  color: black;\n"
                + "}\n"
                
                + "body {\n"
                + "  margin: 0;\n"
                + "  padding: 0;\n"
                + "\n"
                + "}\n"
                + "\n"
                + "* {\n"
                + "  box-sizing: border-box;\n"
                + "  -moz-box-sizing: border-box;\n"
                + "}\n"
                + "\n"
                + ".page {\n"
                + "  width: 21cm;\n"
                + "  min-height: 29.7cm;\n"
                + "  padding: 2cm;\n"
                + "  margin: 1cm auto;\n"
                + "  border: 1px #000000 solid;\n"
                + "  border-radius: 5px;\n"
                + "  background: white;\n"
                + "  box-shadow: 0 0 5px rgba(0, 0, 0, 0.1);\n"
                + "}\n"
                + "\n"
                + ".subpage {\n"
                + "  padding: 1cm;\n"
                + "  border: 5px red solid;\n"
                + "  height: 256mm;\n"
                + "  outline: 2cm #000000 solid;\n"
                + "}\n"
                + "@page {\n"
                + "  size: A4;\n"
                + "  margin: 0;\n"
                + "}\n"
                + "\n"
                + "@media print {\n"
                + "  html, body {\n"
                + "    width: 210mm;\n"
                + "    height: 297mm;\n"
                + "  }\n"
                + "  }\n"
                + "</style>");
        
        // The institution name is written directly in front of tableStr, with no separator, so any
        // spacing or markup between them must come from tableStr.
        writer.println(this.glbObj.inst_name+tableStr);
        writer.println("</body></html>");
        writer.close();

    }
}
