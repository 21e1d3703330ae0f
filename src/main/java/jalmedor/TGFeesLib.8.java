package jalmedor;

import academicdblibdesktop.AcademicDBLibDesktop;
import java.io.IOException;
import java.util.ArrayList;

import trueguidelibrary.TrueGuideLibrary;

/*
*Invokes backend endpoints using lower layer API's
*/
public class TGFeesLib
{

    public TGAdminGlobal glbObj = null;

    public TGAdminTLV tlvObj = null;
    public TrueGuideLibrary log = null;
    public AcademicDBLibDesktop dblib = null;


  /**
   * Fetches cash book or bank book rows for glbObj.particular into the report lists in glbObj, and
   * returns true only when the request succeeds.
   */
  public boolean get_cashbook_and_bank_book_entries() throws IOException
  {
    // Every report list is cleared first, because each branch fills only some of them. Lists a
    // branch does not fill stay empty rather than holding rows from an earlier call.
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
    
    boolean check=false;
    // The caret delimiter has to be set on both parsers before the request is built, so that the
    // "tbl^col" keys below split correctly.
    log.delim="\\^";
    dblib.pme.delim="\\^";
    tlvObj.setTlv(831);
    boolean c=log.check_startup_credentials(glbObj.req_type);  
    
    if(c==false) {
        return false;
    }
    
    do_all_network();
     
     // Both error branches restore the dot delimiter. The restore at the end of the method repeats
     // it on every path that reaches there.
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

             // In cash book mode the response has no mode, bank or account columns, so user id and
             // section take positions 5 and 6. In bank book mode they shift to 8 and 9.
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
             // The lookup keys must match the column prefixes the server sends, such as
             // "5_enttype" or "9a_bankname". If a prefix is wrong, that list does not line up with
             // the others.
             glbObj.cby_lst=log.GetValuesFromTbl("tdepositetbl^6_cby");            
             glbObj.payer_name_lst=log.GetValuesFromTbl("tdepositetbl^7_payername");
             glbObj.dep_status_lst=log.GetValuesFromTbl("tdepositetbl^8_status");
             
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

         // Callers expect the dot delimiter afterwards, because the other methods here build their
         // keys as "tbl.col".
         check=true;
         log.delim="\\.";
         dblib.pme.delim="\\.";
     }
  log.delim="\\.";
  dblib.pme.delim="\\.";
  return check;
  }

    /**
     * Loads expense tags in one of three modes. get_all_tags fetches every tag, get_sum_tags
     * fetches one summed amount per receipt id, and the default fetches deposit rows.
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
            // When the local database can answer the request, the network call is skipped.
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

            // One request is built per receipt id and the requests are joined with "~" into a
            // single batched request. setTlv reads rcptid_cur, so rcptid_cur has to be set before
            // each setTlv call.
            String tlvstr="";
            int i=0;
            for(i=0;i<glbObj.rcptid_list.size();i++)
            {
                glbObj.rcptid_cur=glbObj.rcptid_list.get(i).toString();
                tlvObj.setTlv(835);
                if(i>0)
                    tlvstr+="~"+glbObj.tlvStr;
                else
                    tlvstr+=glbObj.tlvStr;
            }
            // The combined string replaces the single request that the last setTlv left in
            // glbObj.tlvStr.
            glbObj.tlvStr="";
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
                // Holds one sum per receipt id, in the order of rcptid_list.
                glbObj.sum_tags_lst=log.GetValuesFromTbl("texpnstagtbl.1_sum(tamount)");         
            }
        }
        else
        {
            tlvObj.setTlv(835);
            boolean c=log.check_startup_credentials(glbObj.req_type);  

            if(c==false) {
                return false;
            }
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

    /**
     * Sends the confirming insert with the caret delimiter. The local database records the request
     * but does not run it, because skip_db_exec is set before get_from_db.
     */
    public boolean insert_into_treceipttbl_to_confirm() throws IOException
    {
        boolean check=false;
        /*Caret is used as delimiter here instead of the global one*/
        log.delim="\\^";
        dblib.pme.delim="\\^";
        tlvObj.setTlv(836);  
     
        boolean ch=false;
        dblib.skip_db_exec=true;
        dblib.get_from_db(glbObj.tlvStr);
        
       do_all_network();
       if(log.error_code!=0) {
                check=false;
            }
            else
            {
               // The key generated on the server is posted back against the table name and the
               // primary key column given here.
               dblib.PostDBExec("trecipettbl^1_rcptid");//posting last generated key to db with tbl name and pk field
               ch=true;
            }
        // The dot delimiter is restored for the methods that use "tbl.col" keys.
        log.delim="\\.";
        dblib.pme.delim="\\.";
        return check;
    }//end of insert_into_treceipttbl_to_confirm

    /**
     * Sends the receipt insert and returns true only when the network call ends with error code 0.
     */
    public boolean insert_into_treceipttbl() throws IOException
    {
        boolean check=false;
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
     * Reads the row count from the last "record#N&" field of a reply. For example,
     * "...&record#300&x" gives 300. A reply containing "ErrorCode" counts as 0 rows, which ends
     * the paging loop in get_generic_ex.
     */
    public static int getRecordCount(String x)
    {//start of getRecordCount
        if(x.contains("ErrorCode"))
            return 0;
        int r=x.lastIndexOf("record");
        String y=x.substring(r);
        System.out.println("r="+r+" y="+y);
        String[] split=y.split("&");
        String[] split1=split[0].split("#");
        int rec_no=Integer.parseInt(split1[1]);
        System.out.println("REC_NO="+rec_no);
        return rec_no;
    }//end of getRecordCount

    /**
     * Reads the field count from the last "&"-separated field before the "&record#2" marker. For
     * example, "&max_5#..." gives 5.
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
     * Clears the lists that belong to loadType, then loads every row in pages of req_count rows.
     * An empty loadType clears only genMap.
     */
    public boolean get_generic_ex(String loadType)
    {//start of get_generic_ex
    
        glbObj.from_row=0;
        int temp=0;
        int i=0,ret=0;
        // Each page asks for 300 rows. The page size is also the threshold the loop uses to detect
        // the last page.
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

        // The first page covers rows 0 to 300.
        glbObj.to_row =glbObj.from_row + glbObj.req_count;
        // rem is true only on the first call to get_generic_data_ex. Later pages are passed false.
        boolean rem=true;
        // fetch in pages of req_count rows until a short page arrives
        while(true)
        {
            get_generic_data_ex(rem,loadType);
            rem=false;
            temp = glbObj.to_row;
            // The window moves to the next page before the count of the current reply is checked,
            // so from_row and to_row already point past the data when the loop exits.
            glbObj.from_row = temp;
            glbObj.to_row = glbObj.from_row + glbObj.req_count;          
            ret=getRecordCount(log.rcv_buff);

            // tot_rec grows by a full page on each pass and is reset to 0 when the loop stops.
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

}
