package jalmedor;

import academicdblibdesktop.AcademicDBLibDesktop;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Fees requests against the server. Every call follows one order: set a request code with
 * tlvObj.setTlv, check startup credentials, fetch (from the local database when allowed, otherwise
 * over the network), then read log.error_code and copy result columns into glbObj. Results go back
 * through shared glbObj fields, not return values, so calls on one instance must not overlap.
 */
public class TGFeesLib {


    public TGAdminGlobal glbObj = null;
    public TGAdminTLV tlvObj = null;
    public TrueGuideLibrary log = null;
    public AcademicDBLibDesktop dblib = null;

    



    public boolean get_mess_fees_all_transaction() throws IOException {

        this.tlvObj.setTlv(266);

        boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

        if (c == false) {
            return false;
        }

        // Check and get from local database if available //

        boolean ca = dblib.get_from_db(glbObj.tlvStr);

        // When the local database answers, the network is skipped and error_code keeps whatever
        // value it had before, so a stale non-zero code from an earlier call makes this return
        // false.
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

            // The column tag repeats the "8_" prefix used by 8_dddate, so which value lands in
            // Studid_lst depends on how GetValuesFromTbl handles the duplicate.
            this.glbObj.Studid_lst = this.log.GetValuesFromTbl("tstudmessfeestranstbl.8_studid");
            // The reply is written to the local database only after every column has been read, so
            // a later call with the same request can be served from there.
            this.dblib.PostDBExec(this.log.rcv_buff);


            check = true;

        }

        return check;
    }


    public boolean get_all_fees_transaction_ids_from_server() throws IOException {

        boolean check = false;

        this.tlvObj.setTlv(295);

        boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

        if (c == false) {
            return false;
        }

        // Ids are always fetched over the network and never stored locally, so the list reflects
        // the server's current state.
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
        this.tlvObj.setTlv(311);

        boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

        if (c == false) {
            return false;
        }

        // These update requests set skip_db_exec and then call get_from_db without using its
        // result, so the network call always runs. After success, PostDBExec gets an empty string,
        // not the reply buffer.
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

        boolean check = false;

        // This runs as two calls: first with ids_only true to load past_fees_transid_lst, then
        // with it false to fetch each record. Calling with false first loops over whatever ids are
        // left from an earlier call.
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

            // Every pass overwrites the shared reply, so each row must be copied into the past_*
            // lists before the next request. With three ids the lists end with three entries each,
            // in the same order as past_fees_transid_lst.
            for (int i = 0; i < this.glbObj.past_fees_transid_lst.size(); i++) {

                this.glbObj.past_fees_transid_cur = this.glbObj.past_fees_transid_lst.get(i).toString();

                this.tlvObj.setTlv(748);

                boolean c = this.log.check_startup_credentials(this.glbObj.req_type);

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


                    // Each get(0) takes the first row of the reply. An empty reply with error_code
                    // 0 throws IndexOutOfBoundsException here and leaves the earlier lists one
                    // entry longer than the later ones.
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

        // Error code 2 is reset to 0 so the next class starts clean. That class gets no map entry,
        // and ret keeps the value from the previous pass, so the result reflects only the last
        // class that was not skipped.
        if (this.log.error_code == 2) {
            this.log.error_code = 0;
        } else if (this.log.error_code != 0) {
            ret = false;
        } else {

             List<String> dist_stud_profid_lst = this.log.GetValuesFromTbl("tstudfeestructuretbl.1_distinct(profid)");
            
            // The map key is the class id string. A repeated class id in classid_lst_rep replaces
            // the earlier list.
            this.glbObj.classid_to_profid_lst_map.put(this.glbObj.classid_rep_cur,dist_stud_profid_lst);
            
            ret = true;

        }
        
        }   /// for i

        return ret;
    }


    public boolean get_profname_by_id() throws IOException {

        boolean ret = false;
        
        this.glbObj.classid_to_profname_lst_map.clear();
        
        for (int i=0; i<this.glbObj.classid_lst_rep.size();i++) 
        {
            this.glbObj.classid_rep_cur = this.glbObj.classid_lst_rep.get(i).toString();
            
            // Classes with no entry in classid_to_profid_lst_map, such as those skipped in
            // get_individual_students_profids_from_feestructuretbl_2 for error code 2, get no name
            // list either.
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


        if (this.log.error_code != 0) {
            ret = false;
        } else {


            // A failed lookup adds nothing, so this list can be shorter than profid_lst and its
            // positions then no longer line up with the profile ids.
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

        if (this.log.error_code == 2) {
            // Error code 2 adds "0" so the concession list stays the same length as profid_lst.
            // Other errors add nothing and shift the later entries out of line.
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

        this.glbObj.ids_only = true;


        // All per-student lists are cleared together so they stay index-aligned: entry k in each
        // list belongs to the k-th profile that returned error code 0.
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

            // ids_only is set true before the loop and false on every pass, so it only stays true
            // when dist_stud_profid_lst is empty.
            this.glbObj.ids_only = false;
      
            this.glbObj.profid_payment_indv_stud = this.glbObj.dist_stud_profid_lst.get(i).toString();

            this.tlvObj.setTlv(751);

            this.log.error_code = 0;

            // In multiuser finance mode the local database is never read or written, so every
            // profile goes to the network and no reply is saved locally.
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
			

        if (this.log.error_code == 2) {


           // Error code 2 on this request does not fail the loop: the row is filled by the sum
           // query and the profile lookup instead, and ret stays unchanged.
           this.get_sum_of_tot_rem_paid_amount_indv_student();
           this.glbObj.get_amount_sum = false;
           
           this.glbObj.stud_profid_cur = this.glbObj.profid_payment_indv_stud;
           
           this.get_profid_tstudfeesprofiletbl();
            

           
            
        } else if (this.log.error_code != 0) {
            log.println(" log.error_code=" + log.error_code);
            ret = false;
        } else {

           this.glbObj.stud_profid_cur = this.log.GetValuesFromTbl("tstudfeestbl.9_profid").get(0).toString();

           this.glbObj.stud_profid_lst.add(this.glbObj.stud_profid_cur);

            String roll = this.log.GetValuesFromTbl("tstudfeestbl.5_rollno").get(0).toString();

            this.glbObj.stud_rollno_lst_fees_pay.add(roll);

            this.glbObj.stud_balance_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.6_balance").get(0).toString());
            this.glbObj.stud_fees_paid_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.7_feespaid").get(0).toString());
            this.glbObj.stud_total_college_fees_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.8_totclgfees").get(0).toString());
            this.glbObj.stud_concession_fees.add(this.log.GetValuesFromTbl("tstudfeestbl.9e_concession").get(0).toString());
            // secdesc is read into a local variable because it is also printed in the log line
            // below.
            String tmp =							     this.log.GetValuesFromTbl("tstudfeestbl.4_secdesc").get(0).toString();
            this.glbObj.stud_secdesc_lst_fees_pay.add(tmp);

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

            log.println("i=" +i+ " roll===+>" +roll + " this.glbObj.fees_studid_cur=" +this.glbObj.fees_studid_cur +" this.glbObj.userid_payment=" +this.glbObj.userid_payment + "sec==>"+tmp);
		
           // Only in single-user mode is the reply stored locally, matching the read path chosen
           // above.
           if (this.glbObj.finance_multiuser_mode == false)
          {
          this.dblib.PostDBExec(this.log.rcv_buff);
          }

           log.println("this.glbObj.userid_payment=" + this.glbObj.userid_payment);
           log.println("this.glbObj.username_payment_lst=" + this.glbObj.username_payment_lst);

           // The profile id is set from the loop value, not the one in the reply, before the
           // profile lookup runs.
           this.glbObj.stud_profid_cur = this.glbObj.profid_payment_indv_stud;
           
           this.get_profid_tstudfeesprofiletbl();

        }



        }



   System.out.println(" this.glbObj.stud_studid_lst========="+this.glbObj.stud_studid_lst);
   System.out.println("this.glbObj.stud_profid_lst=========="+this.glbObj.stud_profid_lst);
   System.out.println(" this.glbObj.prof_classid_lst====="+this.glbObj.prof_classid_lst);
   // ret is forced true here whatever happened in the loop, so a failed request for one profile
   // still reports success; callers only see a partial list.
   ret = true;    


        return ret;
    }
    
}
