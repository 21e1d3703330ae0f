package jalmedor;

import academicdblibdesktop.AcademicDBLibDesktop;
import java.io.IOException;

import trueguidelibrary.TrueGuideLibrary;

/*
 * Fee-related lookups, inserts and updates for hostel, mess, transport and other fees.
 */
public class TGFeesLib 
{
    /**
     * Shared state object; the request methods read the request type and built request string from
     * it and write their results back into it.
     */
    public TGAdminGlobal glbObj = null;
    public TGAdminTLV tlvObj = null;
    public TrueGuideLibrary log = null;
    public AcademicDBLibDesktop dblib = null;
    
    /**
     * Reads the first hostel fee value returned for request 116 into glbObj.hostel_total_fees.
     * Returns false if the credential check fails or error_code is non-zero.
     */
    public boolean get_total_hostel_fees() throws  IOException
    {
        // setTlv must run before get_from_db, because get_from_db is passed glbObj.tlvStr.
        this.tlvObj.setTlv(116);

        boolean c = log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        // Read pattern: the local lookup is tried first, and the network path runs only when it
        // returns false. In both cases the result is judged by log.error_code.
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
            // Only the first returned row is used. GetValuesFromTbl keys take the form
            // "table.N_column".
            this.glbObj.hostel_total_fees = log.GetValuesFromTbl("thosteltbl.1_fees").get(0).toString();
            // The response buffer is passed on only after the value has been copied into glbObj.
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        
        return check;
    }

    /**
     * Reads the first hostel balance value for request 117 into glbObj.hostel_balance_amnt.
     */
    public boolean get_students_hostel_fees_amount_to_be_paid() throws  IOException
    {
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

    /**
     * Insert for request 118 when the hostel fee is paid in full. Unlike the read methods, this
     * always goes over the network.
     */
    public boolean insert_into_tstud_hostel_feestbl_complete_fees_payment() throws  IOException
    {
        boolean check = false; 

        this.tlvObj.setTlv(118);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        boolean ch = false; 

        // The flag is set before get_from_db, so this call runs with skip_db_exec enabled. The
        // network call below then runs unconditionally.
        dblib.skip_db_exec = true;

        dblib.get_from_db(this.glbObj.tlvStr);
        
        this.do_all_network();

        if(log.error_code != 0)
        {
            ch = false;
        }

        else
        {
            // For inserts, PostDBExec receives the id column key instead of the response buffer.
            dblib.PostDBExec("tstudhostelfeestbl.1_shfid");
            ch = true;
        }
        
        return ch;
    }

    /**
     * Stores the first hostel fee record id from request 119 in glbObj.stud_hostel_fees_tbl_id.
     */
    public boolean get_hostel_fees_paid_id_student() throws  IOException
    {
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

    /**
     * Inserts a hostel fee transaction row for request 120. It follows the same write pattern as
     * the other inserts and passes the transaction id key to PostDBExec.
     */
    public boolean insert_into_tstud_hostel_feestranstbl() throws  IOException
    {
        boolean check = false; 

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

    /**
     * Loads the hostel fee transaction columns for request 121. Each glbObj list is replaced, not
     * appended to, so the lists share one row order only because they all come from the same
     * response.
     */
    public boolean get_hostel_fees_transaction_summary() throws  IOException
    {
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
            // The mess summary assigns these same glbObj lists, so whichever summary ran last owns
            // their contents.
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

    /**
     * Reads the first mess fee value for request 122 into glbObj.mess_total_fees.
     */
    public boolean get_total_mess_fees() throws  IOException
    {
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

    /**
     * Reads the first mess balance value for request 123 into glbObj.mess_balance_amnt.
     */
    public boolean get_students_mess_fees_amount_to_be_paid() throws  IOException
    {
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

    /**
     * Insert for request 124 when the mess fee is paid in full. It always uses the network path.
     */
    public boolean insert_into_tstud_mess_feestbl_complete_fees_payment() throws  IOException
    {
        boolean check = false; 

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

    /**
     * Stores the first mess fee record id from request 125 in glbObj.stud_mess_fees_tbl_id.
     */
    public boolean get_mess_fees_paid_id_student() throws  IOException
    {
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

    /**
     * Inserts a mess fee transaction row for request 126 and passes the transaction id key to
     * PostDBExec.
     */
    public boolean insert_into_tstud_mess_feestranstbl() throws  IOException
    {
        boolean check = false; 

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

    /**
     * Loads the mess fee transaction columns for request 127, replacing the same glbObj lists that
     * the hostel summary fills.
     */
    public boolean get_mess_fees_transaction_summary() throws  IOException
    {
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

    /**
     * Insert for request 128 when the hostel fee is paid in part. It posts the same id key as the
     * full-payment insert.
     */
    public boolean insert_into_stud_hostel_feestbl_partial_fees_payment() throws  IOException
    {
        boolean check = false; 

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

    /**
     * Balance update for request 129. The request runs between AppLock and AppUnLock.
     */
    public boolean update_stud_hostel_tbl_balance() throws  IOException
    {
        boolean check = false; 

        this.tlvObj.setTlv(129);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        // The lock is taken only after the credential check passes, so the early return never
        // leaves it held.
        log.AppLock();

        dblib.skip_db_exec = true;

        dblib.get_from_db(this.glbObj.tlvStr);
        
        this.do_all_network();

        if(log.error_code != 0)
        {
            check = false;
        }

        else
        {
            // Updates return no id column, so PostDBExec receives an empty key.
            dblib.PostDBExec("");
            check = true;
        }

        // The unlock is reached on both the success and the error_code branches.
        log.AppUnLock();

        return check;
    }

    /**
     * Reads the first already-paid hostel amount for request 130 into glbObj.hostelfeespaid.
     */
    public boolean get_already_paid_amount_student_hostel_fees_table() throws  IOException
    {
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

    /**
     * Insert for request 131 when the mess fee is paid in part. It posts the mess id key.
     */
    public boolean insert_into_stud_mess_feestbl_partial_fees_payment() throws  IOException
    {
        boolean check = false; 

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

    /**
     * Reads the first already-paid mess amount for request 132 into glbObj.messfeespaid.
     */
    public boolean get_already_paid_amount_student_mess_fees_table() throws  IOException
    {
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
            check = true;
        }
        
        return check;
    }

    /**
     * Mess balance update for request 133, run under AppLock with an empty PostDBExec key.
     */
    public boolean update_stud_mess_tbl_balance() throws  IOException
    {
        boolean check = false; 

        this.tlvObj.setTlv(133);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        log.AppLock();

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

        log.AppUnLock();

        return check;
    }

    /**
     * Scholarship update for request 134. It uses the same locked update pattern as the balance
     * updates.
     */
    public boolean update_scholarsh_to_disperse_scholarship_table() throws  IOException
    {
        boolean check = false; 

        this.tlvObj.setTlv(134);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        log.AppLock();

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

        log.AppUnLock();

        return check;
    }

    /**
     * Builds parallel lists with one entry per id in glbObj.osftransid_lst, issuing request 141
     * once per id. With an empty id list, every list ends empty and the method returns false.
     */
    public boolean get_other_fees_transaction_summary() throws  IOException
    {
        boolean check = false; 

        // All eleven lists are cleared first, so index i in each list refers to the i-th
        // transaction id from this call.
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

            // The current id is stored in glbObj before setTlv(141) runs on each pass.
            this.glbObj.osftransid_cur = this.glbObj.osftransid_lst.get(i).toString();
            this.tlvObj.setTlv(141);

            boolean c = log.check_startup_credentials(glbObj.req_type);

            // A credential failure partway through returns at once and leaves the lists holding
            // only the earlier entries.
            if(c == false) return false;
            
            boolean ca = dblib.get_from_db(this.glbObj.tlvStr);
        
            if(ca == false)
            this.do_all_network();

            log.println("In Library"+log.error_code);

            // When a request fails, that id adds nothing to any list. After such a skip, list
            // positions no longer match positions in osftransid_lst.
            if(log.error_code != 0)
            {
                check = false;
            }

            else
            {
                // Each transaction contributes exactly one value per column, taken from the first
                // returned row.
                this.glbObj.trans_date_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.1_transdate").get(0).toString());
                this.glbObj.fees_paid_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.2_feespaid").get(0).toString());
                this.glbObj.mode_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.3_mode").get(0).toString());
                this.glbObj.checkno_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.4_checkno").get(0).toString());
                this.glbObj.checkdate_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.5_checkdate").get(0).toString());
                this.glbObj.bankname_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.6_bankname").get(0).toString());
                this.glbObj.ddno_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.7_ddno").get(0).toString());
                this.glbObj.dddate_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.8_dddate").get(0).toString());
                // The column keys for these last three use the prefixes "9d", "9e" and "9f", not a
                // continued number sequence.
                this.glbObj.chalanno_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.9d_chalanno").get(0).toString());
                this.glbObj.bnk_account_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.9e_accountno").get(0).toString());
                this.glbObj.ifsc_code_lst.add(log.GetValuesFromTbl("tstudotherfeestranstbl.9f_ifsccode").get(0).toString());

                dblib.PostDBExec(log.rcv_buff);
                check = true;
            }

       }
        
        
        // The result reflects only the last id processed. For example, with three ids where only
        // the third fails, the method returns false even though two rows were added.
        return check;
    }

    /**
     * Reads the first route fee value for request 142 into glbObj.transport_total_fees.
     */
    public boolean get_total_transport_fees() throws  IOException
    {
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

    /**
     * Reads the first transport balance value for request 143 into glbObj.transport_balance_amnt.
     */
    public boolean get_students_transport_fees_amount_to_be_paid() throws  IOException
    {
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

    /**
     * Insert for request 144 when the transport fee is paid in full. It always uses the network
     * path.
     */
    public boolean insert_into_tstud_transport_feestbl_complete_fees_payment() throws  IOException
    {
        boolean check = false; 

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

    /**
     * Stores the first transport fee record id from request 145 in
     * glbObj.stud_transport_fees_tbl_id.
     */
    public boolean get_transport_fees_paid_id_student() throws  IOException
    {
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

    /**
     * Inserts a transport fee transaction row for request 146 and posts the transaction id key.
     */
    public boolean insert_into_tstud_transport_feestranstbl() throws  IOException
    {
        boolean check = false; 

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

    /**
     * Insert for request 147 when the transport fee is paid in part. It posts the same id key as
     * the full-payment insert.
     */
    public boolean insert_into_stud_transport_feestbl_partial_fees_payment() throws  IOException
    {
        boolean check = false; 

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

    /**
     * Reads the first already-paid transport amount for request 148 into glbObj.transportfeespaid.
     */
    public boolean get_already_paid_amount_student_transport_fees_table() throws  IOException
    {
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

    /**
     * Transport balance update for request 149, run under AppLock with an empty PostDBExec key.
     */
    public boolean update_stud_transport_tbl_balance() throws  IOException
    {
        boolean check = false; 

        this.tlvObj.setTlv(149);

        boolean c= log.check_startup_credentials(glbObj.req_type);

        if(c == false) return false;

        log.AppLock();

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

        log.AppUnLock();

        return check;
    }
    
}
