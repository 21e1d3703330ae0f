package jalmedor;

import academicdblibdesktop.AcademicDBLibDesktop;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import trueguidelibrary.TrueGuideLibrary;

import trueguidelogindesktop.TrueGuideLogin;

public class TGFeesLib
{

    public String basePath = "";
    public String htmlPath = "";
    public String filepath = "";
    public TGAdminGlobal glbObj = null;
    public TrueGuideLibrary log = null;
    public TrueGuideLogin loginobj = null;
    public AcademicDBLibDesktop dblib = null;
    public TGAdminTLV tlvObj = null;

    public boolean do_all_network() throws IOException
    {
        log.performFulloperation(tlvObj.glbObj.req_type, tlvObj.glbObj.tlvStr.length(), tlvObj.glbObj.tlvStr);
        return true;
    }

    public boolean get_student_fees_details() throws IOException
    {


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

        boolean check = false;

        log.println("profid_lst_details_present=" + glbObj.profid_lst_details_present);

        for (int i = 0; i < glbObj.profid_lst_details_present.size(); i++)
        {
            // The current profile id is set before setTlv(36) so that the request built for it
            // names that profile. The loop depends on this order.
            glbObj.profid_det_present_cur = glbObj.profid_lst_details_present.get(i).toString();

            // Each pass sends one request for one profile. Only the first row of every column is
            // read, so one fees row per profile is assumed.
            tlvObj.setTlv(36);
            boolean c = log.check_startup_credentials(glbObj.req_type);
            if (c == false)
            {
                return false;
            }
            log.println("this.glbObj.tlvStr=" + glbObj.tlvStr);


            // In multiuser mode every read goes to the server and the local database cache is
            // never used or written, so all users see the same figures. In single-user mode the
            // cache is tried first and the server is only asked on a miss.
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


            // The return value reflects only the last profile handled. An earlier failure is
            // overwritten by a later success, and a later failure hides earlier successes. With an
            // empty profile list the method returns false.
            if (log.error_code != 0)
            {
                check = false;
            }
            else
            {

                // db is set when a column comes back as null. In single-user mode the reply is
                // then kept out of the local cache. The following get(0) on that same null list
                // would throw before the flag is read.
                boolean db = false;

                List lst;


                lst = log.GetValuesFromTbl("tstudfeestbl.1_sfid");
                if (lst == null)
                {
                    db = true;
                }
                // Each field list gets one entry per profile that answered with no error code, so
                // all nineteen lists stay the same length and share an index. A profile whose
                // request fails adds nothing to any list.
                glbObj.fees_transid_lst.add(lst.get(0).toString());


                lst = log.GetValuesFromTbl("tstudfeestbl.2_lasttransdate");
                if (lst == null)
                {
                    db = true;
                }
                glbObj.transition_date_lst.add(lst.get(0).toString());

                lst = log.GetValuesFromTbl("tstudfeestbl.3_totclgfees");
                if (lst == null)
                {
                    db = true;
                }
                glbObj.collegefees_lst.add(lst.get(0).toString());

                lst = log.GetValuesFromTbl("tstudfeestbl.4_feespaid");
                if (lst == null)
                {
                    db = true;
                }
                glbObj.feespaid_lst.add(lst.get(0).toString());

                lst = log.GetValuesFromTbl("tstudfeestbl.5_balance");
                if (lst == null)
                {
                    db = true;
                }
                glbObj.balance_lst.add(lst.get(0).toString());

                lst = log.GetValuesFromTbl("tstudfeestbl.6_status");
                log.println(">>>> lst=" + lst);
                log.println("####  0=" + lst.get(0));
                if (lst == null)
                {
                    db = true;
                }
                glbObj.fees_status_lst.add(lst.get(0).toString());

                lst = log.GetValuesFromTbl("tstudfeestbl.9d_concession");
                if (lst == null)
                {
                    db = true;
                }
                glbObj.concession_amount_cur_lst.add(lst.get(0).toString());


                // These later columns do not get the null check, so db reflects only the first
                // seven columns.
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

                // PostDBExec is passed the raw server reply, and only in single-user mode, which
                // stores the reply locally for later get_from_db lookups.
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

    public boolean insert_op_payroll() throws IOException
    {
        boolean check = false;

        // Payroll tables use '^' as the field delimiter
        dblib.pme.delim = "\\^";
        log.delim = "\\^";



        tlvObj.setTlv(839);

        // Returning here when credentials fail leaves the delimiters set to "^". Any later
        // dotted-column read then splits on the wrong character until something resets them.
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (c == false)
        {
            return false;
        }

        // The write always goes straight to the server. There is no local cache lookup and no
        // PostDBExec.
        do_all_network();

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

        // The delimiter is reset on both the success and error paths, so the error-branch reset
        // above repeats it.
        dblib.pme.delim = "\\.";
        log.delim = "\\.";
        return check;
    }

    public boolean select_op_payroll() throws IOException
    {
        boolean check = false;

        // Payroll tables use '^' as the field delimiter
        dblib.pme.delim = "\\^";
        log.delim = "\\^";



        tlvObj.setTlv(840);

        // An early return here also leaves the delimiters at "^".
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (c == false)
        {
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

            // Each of the three flags chooses which payroll table is read from the same reply.
            // Global fields for flags that are off keep their earlier values.
            if (glbObj.get_std_ctc_dist)
            {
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

    public boolean check_whether_student_binded_to_admission_fees_profile() throws IOException
    {

        boolean check = false;


        // This forces the dot delimiter in case an earlier payroll call left "^" behind.
        dblib.pme.delim = "\\.";
        log.delim = "\\.";

        // The method works in two passes, chosen by ids_only. With ids_only true it fetches the
        // list of fee-profile ids. With ids_only false it walks that list, which a prior true call
        // must have filled, and fetches each profile's details. If spfid_lst is still null, the
        // second pass throws.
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
                // This replaces the id list with the reply's list and does not append to it.
                glbObj.spfid_lst = log.GetValuesFromTbl("tstudfeesprofiletbl.1_sfpid");
                check = true;
            }
        }


        if (glbObj.ids_only == false)
        {

            log.println("In false============");

            // New lists are created on every call, so results from earlier calls are never mixed
            // in.
            glbObj.adm_fees_profid_lst = new ArrayList();
            glbObj.adm_fees_profile_lst = new ArrayList();
            glbObj.prof_type_lst = new ArrayList();


            log.println("this.glbObj.spfid_lst=======" + glbObj.spfid_lst);


            for (int i = 0; i < glbObj.spfid_lst.size(); i++)
            {
                // The id must be set before setTlv(83) so that the request names this profile.
                glbObj.spfid_cur = glbObj.spfid_lst.get(i).toString();
                tlvObj.setTlv(83);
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

                    // Here the reply is cached whether or not it came from the cache. There is no
                    // multiuser-mode check in this method.
                    dblib.PostDBExec(log.rcv_buff);
                    check = true;
                }
            }
            log.println("this.glbObj.adm_fees_profid_lst===" + glbObj.adm_fees_profid_lst);
        }
        return check;
    }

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
            glbObj.frpid_lst = log.GetValuesFromTbl("pfeesreceiptparticularstbl.1_frpid");
            glbObj.srno_lst = log.GetValuesFromTbl("pfeesreceiptparticularstbl.2_srno");
            glbObj.particulars_lst = log.GetValuesFromTbl("pfeesreceiptparticularstbl.3_particulars");
            glbObj.amount_lst = log.GetValuesFromTbl("pfeesreceiptparticularstbl.4_amount");
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        return check;
    }

    public boolean insert_fees_particulars_into_student_fees_structure_table() throws IOException
    {

        boolean check = false;

        tlvObj.setTlv(85);

        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (c == false)
        {
            return false;
        }

        // skip_db_exec together with get_from_db seems to stage the request locally without
        // running it. The server is then always asked. After a success, PostDBExec is given the
        // name of the id column the server generates, so the local copy can pick up that key.
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);

        do_all_network();

        if (log.error_code != 0)
        {
            check = false;
        }
        else
        {
            // The argument names the server-generated key column rather than a reply buffer.
            dblib.PostDBExec("tstudfeestructuretbl.1_transadjid");
            check = true;
        }

        return check;
    }

    public boolean get_stud_fees_structure_trans_ids_from_server() throws IOException
    {
        boolean ret = false;

        tlvObj.setTlv(195);
        boolean c = log.check_startup_credentials(glbObj.req_type);

        if (c == false)
        {
            return false;
        }

        // The server is always queried here and nothing is cached, so the id list reflects the
        // server and not the local store.
        do_all_network();

        if (log.error_code != 0)
        {
            ret = false;
        }
        else
        {

            // This overwrites adjtransid_lst. get_student_fees_structure and
            // update_complete_fees_payment_details_student_fee_structure both iterate over it.
            glbObj.adjtransid_lst = log.GetValuesFromTbl("tstudfeestructuretbl.1_transadjid");

            ret = true;
        }
        return ret;
    }

    public boolean get_student_fees_structure() throws IOException
    {
        // The five lists are rebuilt on every call and stay index-aligned with adjtransid_lst only
        // for transactions that succeed. If any transaction fails, later indices no longer line up
        // with adjtransid_lst.
        glbObj.srno_lst = new ArrayList();
        glbObj.particulars_lst = new ArrayList();
        glbObj.amount_lst = new ArrayList();

        glbObj.paid_amount_lst = new ArrayList();
        log.println("paid amount list init====" + glbObj.paid_amount_lst);
        glbObj.remaining_amount_lst = new ArrayList();
        log.println("rem amount list init=======" + glbObj.remaining_amount_lst);
        boolean check = false;

        for (int i = 0; i < glbObj.adjtransid_lst.size(); i++)
        {
            // The current adjustment id must be set before setTlv(90) so that the request names
            // this transaction.
            glbObj.adjtransid_cur = glbObj.adjtransid_lst.get(i).toString();
            tlvObj.setTlv(90);

            boolean c = log.check_startup_credentials(glbObj.req_type);
            if (c == false)
            {
                return false;
            }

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
                check = false;
            }
            else
            {
                log.println(i + "===============================================================");
                log.println(i + "::sr no ============= list===" + glbObj.srno_lst);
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
                if (glbObj.finance_multiuser_mode == false)
                {
                    dblib.PostDBExec(log.rcv_buff);
                }
                check = true;
            }
        }
        return check;
    }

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
            // Transport and Hostel fees are totalled from the profile fee structure table. Every
            // other feature is totalled from the student fee structure table. Each reply is a
            // single summed value.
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

            // The refund flag chooses which column is summed. When refund is true, the adjusted
            // (already paid) amount is used, since that is what could be refunded. When it is
            // false, the remaining amount is used.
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

    public boolean update_complete_fees_payment_details_student_fee_structure() throws IOException
    {

        boolean check = false;

        // This assumes amount_lst lines up with adjtransid_lst by index, as
        // get_student_fees_structure builds it. If amount_lst is shorter, get(i) throws.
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
            // skip_db_exec is set again on each pass, since each request is staged before being
            // sent. An empty PostDBExec argument means there is no generated key to record.
            dblib.skip_db_exec = true;
            dblib.get_from_db(glbObj.tlvStr);
            do_all_network();



            if (log.error_code != 0)
            {
                check = false;
            }
            else
            {
                dblib.PostDBExec("");
                check = true;
            }
        }
        // Only the last transaction's result is returned, and an empty adjtransid_lst returns
        // false.
        return check;
    }

    public boolean insert_into_tstudfeestbl_complete_fees_payment() throws IOException
    {
        boolean check = false;
        tlvObj.setTlv(95);
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (c == false)
        {
            return false;
        }

        // The result comes from ch. check is never changed.
        boolean ch = false;
        // In multiuser mode the local store is skipped entirely. The insert goes only to the
        // server.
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
                dblib.PostDBExec("tstudfeestbl.1_sfid");
            }
            ch = true;
        }
        return ch;
    }

    public boolean insert_into_tstud_other_feestbl_complete_fees_payment() throws IOException
    {
        boolean check = false;
        tlvObj.setTlv(304);
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (c == false)
        {
            return false;
        }

        boolean ch = false;

        // This method always stages locally and records the server's new "osfid" key, with no
        // multiuser-mode check.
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
}
