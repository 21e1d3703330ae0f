package jalmedor;

import academicdblibdesktop.AcademicDBLibDesktop;
import java.io.IOException;
import java.util.ArrayList;

import trueguidelibrary.TrueGuideLibrary;

public class TGFeesLib 
{
    public TGAdminGlobal glbObj = null;
    public TGAdminTLV tlvObj = null;
    public TrueGuideLibrary log = null;
    public AcademicDBLibDesktop dblib = null;
    
    public boolean get_sum_of_tot_rem_paid_amount_indv_student() throws IOException
    {
        boolean check = false;
        // Status is read from log.error_code after the network call, not from the return values of
        // get_from_db or do_all_network.
        tlvObj.setTlv(752);
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if(!c)
        {
            return false;
        }  
        // The result of get_from_db is ignored here, so do_all_network always runs, unlike the
        // read methods that go to the network only when get_from_db returns false.
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if(log.error_code != 0)
        {
            check = false;
        }
        else // Successfull 
        {
            // Only the first value of each summed column is used, one per query. The sums are kept
            // as strings, exactly as returned.
            String sum_total_fees_cur = log.GetValuesFromTbl("tstudfeestructuretbl.1_sum(amount)").get(0).toString();
            String sum_paid_fees_cur = log.GetValuesFromTbl("tstudfeestructuretbl.2_sum(adjustedamount)").get(0).toString();
            String sum_rem_fees_cur = log.GetValuesFromTbl("tstudfeestructuretbl.3_sum(remaining)").get(0).toString();
            // Every list below gets exactly one entry, so they stay the same length and
            // index-aligned. A caller can read entry i across all of them as one row. The fixed
            // "0", "-1", "roll" and "SECDESC" values fill fields this query does not return, and
            // keep that alignment.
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
        boolean check = false;
        // j and tlvstr are never read.
        int j = 0;
        String tlvstr = "";
        tlvObj.setTlv(341);
        // rcv_buff is cleared before the lookup so PostDBExec below gets only this request's
        // response.
        log.rcv_buff = "";
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if(!c)
        {
            return false;
        }
        // When get_from_db returns false, the request goes over the network. rcv_buff is cleared
        // again first so the network reply replaces anything left from the lookup.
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
            // PostDBExec receives the raw response after a successful read, whichever path filled
            // it.
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }       
        return check;
    }
    
    // For individual class student report
    public boolean get_classname_ind_stud_rep() throws IOException
    {
        boolean check = false;
        // The names list is rebuilt from empty. It ends up index-aligned with prof_classid_lst
        // only if every iteration succeeds, because a failed iteration adds nothing.
        glbObj.prof_classname_lst.clear();
        for(int i =0; i<glbObj.prof_classid_lst.size(); i++)
        {
            // classid_cur_prof must be set before setTlv(591), which builds the request for the
            // current class.
            glbObj.classid_cur_prof = glbObj.prof_classid_lst.get(i).toString();
            tlvObj.setTlv(591);
            boolean c = log.check_startup_credentials(glbObj.req_type);
            if(!c)
            {
                // A credentials failure aborts the whole loop. Names already collected stay in
                // prof_classname_lst.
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
        // The result reflects only the last class processed. An empty prof_classid_lst returns
        // false without any request.
        return check;
    }
    
    public boolean delete_fees_details_for_indv_student() throws IOException
    {
        boolean check = false;
        // Unlike most read methods, this one does not call check_startup_credentials before
        // sending.
        tlvObj.setTlv(753);
        boolean ch = false;
        // skip_db_exec is set before get_from_db in every write method here. The write then goes
        // over do_all_network, and PostDBExec("") runs only on success. The same pattern appears
        // in the other write methods.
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
        boolean check = false;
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
        boolean check = false;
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
        boolean check = false;
        tlvObj.setTlv(761);
        boolean ch = false;
        // No credentials check and no get_from_db/PostDBExec call. The request goes straight to
        // the network.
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
    
    public boolean get_current_reciept_no() throws IOException
    {
        boolean check = false;
        int j = 0;
        String tlvstr = "";
        tlvObj.setTlv(762);
        log.rcv_buff = "";
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if(!c)
        {
            return false;
        }
        // The lookup path is not used, so the receipt number always comes from the network.
        log.rcv_buff = "";
        do_all_network();
        // Error code 2 is handled apart from other errors: the current receipt number is reset to
        // "0", but the method still returns false. Callers can tell this case by
        // challan_reciept_no_cur. On any other error, that field keeps its previous value.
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
        boolean check = false;
        tlvObj.setTlv(763);
        boolean ch = false;
        // Sent without a credentials check, like update_transaction_details.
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
    
    /**
     * Works in two passes, selected by glbObj flags. The first flag found true among
     * get_fees_records_for_type, get_fees_trans_records_for_type, misc_fee_type and
     * misc_fee_report picks the branch. With ids_only true, one request fetches the id list. With
     * ids_only false, one request is made per stored id, so the id pass must have run first. If no
     * flag is set, it returns false without sending anything.
     */
    public boolean get_miscellaneous_fee_types() throws IOException
    {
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
                    // The id list is replaced by the returned list, not appended to.
                    glbObj.msfid_lst = log.GetValuesFromTbl("tmiscfeestbl.1_mfsid");
                    check = true;
                } 
            }
            // This is a separate if, not an else. Both passes can never run in one call, only
            // because ids_only cannot change in between.
            if(!glbObj.ids_only)
            {
                log.println("In false============");
                // Fresh lists are created on each detail pass. Each successful id adds one entry
                // to every list, keeping them index-aligned. A failed id adds nothing, which
                // shifts later rows against msfid_lst.
                glbObj.total_misc_fee_lst = new ArrayList<>();
                glbObj.paid_misc_fee_lst = new ArrayList<>();
                glbObj.balance_misc_fee_lst = new ArrayList<>();
                glbObj.fee_type_lst = new ArrayList<>();
                glbObj.fee_type_id_lst = new ArrayList<>();
                log.println("this.glbObj.spfid_lst======="+glbObj.spfid_lst);
                for(int i=0; i<glbObj.msfid_lst.size(); i++)
                {
                    // The current id must be set before setTlv(764), so the request targets this
                    // row. All four branches share TLV 764 and rely on these flags and ids to pick
                    // the query.
                    glbObj.msfid_cur = glbObj.msfid_lst.get(i).toString();
                    tlvObj.setTlv(764);
                    boolean c = log.check_startup_credentials(glbObj.req_type);
                    if(!c)
                    {
                        return false;
                    }
                    // In multi-user mode, reads always go to the network and the response is never
                    // passed to PostDBExec. Otherwise get_from_db is tried first and PostDBExec
                    // runs after success.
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
                        // As in the other loops, check reflects only the last id. An empty id list
                        // leaves it false.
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
                    // The transaction-id pass stores its ids in msftransid_lst, which drives the
                    // loop below.
                    glbObj.msftransid_lst = log.GetValuesFromTbl("tmiscfeetranstbl.1_mftransid");
                    check = true;
                } 
            }
            if(!glbObj.ids_only)
            {
                log.println("In false============");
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
                        // Both ddno and checkdate use a "9c_" prefix, and the column names here
                        // are used exactly as written.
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
                for(int i=0; i<glbObj.mfid_lst.size(); i++)
                {
                    glbObj.mfid_cur = glbObj.mfid_lst.get(i).toString();
                    tlvObj.setTlv(764);
                    boolean c = log.check_startup_credentials(glbObj.req_type);
                    if(!c)
                    {
                        return false;
                    }               
                    // This branch does not look at finance_multiuser_mode. It always tries
                    // get_from_db and always calls PostDBExec on success.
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
                // Lists are cleared here rather than recreated, so they must already exist, for
                // example from an earlier get_fees_records_for_type detail pass. That pass and
                // this report share total_misc_fee_lst, paid_misc_fee_lst and
                // balance_misc_fee_lst.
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
    
    /**
     * One TLV, 765, covers insert, update and delete of misc fee rows. The glbObj flags decide
     * which key name goes to PostDBExec, and the flags are tested in this order. If none is set,
     * it falls back to the fee type insert key.
     */
    public boolean insert_misc_fee_options() throws IOException
    {
        boolean ch = false;
        tlvObj.setTlv(765);
        // In multi-user mode, the lookup and PostDBExec are skipped and only the network request
        // is sent.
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
            if(glbObj.insert_total_misc_amount)
            {
                if(!glbObj.finance_multiuser_mode)
                {
                    // Inserts pass the id column of the new row. Updates and deletes pass "".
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
        // error_code is reset first, so a failed earlier call cannot make this one look failed. A
        // credentials failure returns before any network call.
        log.error_code = 0;
        boolean check = false;
        // j is never read.
        int j = 0;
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
            // The advance payment total is a single summed value, kept as a string.
            glbObj.total_adv_payment = log.GetValuesFromTbl("tstudenttbl.1_sum(advpay)").get(0).toString();
            check = true;
        }       
        return check;
    }       
    
    public boolean update_advance_amount() throws IOException
    {
        boolean check = false;
        tlvObj.setTlv(775);
        boolean c = log.check_startup_credentials(glbObj.req_type);
        if(!c)
        {
            return false;
        } 
        // Credentials are checked before the write, unlike the delete and update methods above,
        // which send without checking.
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
}
