package jalmedor;

import academicdblibdesktop.AcademicDBLibDesktop;
import java.io.IOException;
import java.util.List;

import trueguidelibrary.TrueGuideLibrary;

/*
 * Fee, interest, expense and buyee/vendor query routines that call the network
 * layer and read result tables.
 */
public class TGFeesLib {

    public TGAdminGlobal glbObj = null;
    public TGAdminTLV tlvObj = null;
    public TrueGuideLibrary log = null;
    public AcademicDBLibDesktop dblib=null;

/**
 * Reads interest data selected by the glbObj get_intr_* flags; several flags may be set together
 * and each fills its own lists from the same response.
 */
public boolean get_query_auto_interest() throws IOException {
        log.error_code = 0;
        boolean check = false;

        // Loop mode issues one request per entry of intr_prof_particular_lst, so that list must
        // already be filled, typically by an earlier call with get_intr_particulars_for_prof set.
        if (glbObj.get_intr_till_date) {
            System.out.println("glbObj.intr_prof_particular_lst======="+glbObj.intr_prof_particular_lst);
            glbObj.intr_last_dt_lst.clear();
            for (int m = 0; m < glbObj.intr_prof_particular_lst.size(); m++) {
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
                // index-aligned with intr_prof_particular_lst; any other non-zero code still reads
                // the table.
                if (log.error_code == 2) {
                    
                    log.error_code = 0;
                    glbObj.intr_last_dt_lst.add("-1");
                    System.out.println("this.glbObj.intr_last_dt_lst  #2----"+glbObj.intr_last_dt_lst);
                } else {
                        // Only the first row is read; a success with an empty result table throws
                        // IndexOutOfBoundsException here.
                        glbObj.intr_last_dt_lst.add(log.GetValuesFromTbl("tintrtranstbl.1_tilldt").get(0).toString());
                        check = true;
                }


                
            }
            System.out.println("this.glbObj.intr_last_dt_lst======="+glbObj.intr_last_dt_lst);
            // True if at least one particular returned a till date, even when others came back
            // "-1".
            return check;
        }

        
        int j = 0;

        tlvObj.setTlv(795);

        boolean c = log.check_startup_credentials(glbObj.req_type);
        if (!c) {
            return false;
        }

        do_all_network();


        // An error leaves all result lists untouched, yet the method still returns true below
        // because check is overwritten.
        if (log.error_code != 0) {
            check = false;
        } else {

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
            if (glbObj.get_intr_particulars_for_prof) {
                glbObj.intr_prof_pfeesid_lst = log.GetValuesFromTbl("tfineparticulartbl.2_pfeesid");
                glbObj.intr_prof_particular_lst = log.GetValuesFromTbl("tfineparticulartbl.1_particular");
                // These two lists are also written by the get_intr_particulars branch; when both
                // flags are set this branch's columns win.
                glbObj.intr_app_date_lst = log.GetValuesFromTbl("tfineparticulartbl.3_fappdate");
                glbObj.intr_rate_lst = log.GetValuesFromTbl("tfineparticulartbl.4_rate");
            }

        }

        check = true;
        return check;

    }

/**
 * Walks intr_prof_pfeesid_lst and intr_prof_particular_lst in step, so both must have at least as
 * many entries; the result list grows only on success, so after any error it is shorter and no
 * longer aligned.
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
        // Reflects only the last request, not whether every request succeeded.
        return check;
    }

/**
 * Only the success of request 796 is reported; no table is read.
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
 * Exactly one branch runs, in priority order: get_sum_rev_amount, total_tagged_amount,
 * total_spent_tag, then the per-expense-type batch.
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
                // The key uses '^' because the column name "sum(amount)" is read under the '^'
                // delimiter set above.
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

            
            // Only the list for the current entry type ("0" debit, "1" credit) is cleared; any
            // other value clears nothing and later stores nothing.
            if (glbObj.get_expns_amount_sum) {
                if (glbObj.w_entry_type.equals("0")) {
                    glbObj.sum_expense_lst_debit.clear();
                }

                if (glbObj.w_entry_type.equals("1")) {
                    glbObj.sum_expense_lst_credit.clear();
                }
            }

            String tlvstr="";
            int i=0;

            // Build one TLV per expense type and join them with '~' into a single request
            for (i = 0; i < glbObj.w_expnse_etid_lst.size(); i++) {
                
                // Each setTlv call rebuilds glbObj.tlvStr from et_id_cur, so the value is captured
                // into tlvstr before the next iteration overwrites it.
                glbObj.et_id_cur = glbObj.w_expnse_etid_lst.get(i).toString();
                dblib.pme.delim = "\\^";
                log.delim = "\\^";
                tlvObj.setTlv(800);

                // With etids A and B the request is "tlvA~tlvB"; an empty etid list sends an empty
                // request.
                if (i>0)
                tlvstr+="~"+glbObj.tlvStr;
                else
                tlvstr+=glbObj.tlvStr;
            }
            glbObj.tlvStr="";
            glbObj.tlvStr=tlvstr;
                boolean c = log.check_startup_credentials(glbObj.req_type);
                if (!c) {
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
                    if (glbObj.get_expns_amount_sum) {
                        if (glbObj.w_entry_type.equals("0")) {
                            // The response list replaces the cleared list, one sum per etid in
                            // request order.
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



        // Final reset covers the branches whose early credential return skipped the restores
        // above.
        dblib.pme.delim = "\\.";
        log.delim = "\\.";
        return check;
    }

/**
 * Single-request form for the et_id already set in glbObj; the early credential return leaves the
 * '^' delimiter set.
 */
public boolean get_total_expense_amount_for_the_withdrawl_individual() throws IOException {
        boolean check = false;

                dblib.pme.delim = "\\^";
                log.delim = "\\^";
                tlvObj.setTlv(800);

                boolean c = log.check_startup_credentials(glbObj.req_type);
                if (!c) {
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
 * In ids_only mode this loads id lists; otherwise it loads one name per id already loaded. The
 * get_* flags choose which table.
 */
public boolean get_buyee_and_vendor() throws IOException {

        boolean check = false;

        if (glbObj.ids_only) {

            // Ids already loaded: nothing to fetch
            if (glbObj.get_buyee) {
                // A non-null list means the ids are already loaded, so nothing is fetched; the
                // first flag that is set and has a list wins.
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

            // Error code 2 resets the requested id lists to null so the next call fetches them
            // again.
            if (log.error_code == 2) {
                if (glbObj.get_buyee) {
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

            // When several flags are set, the last one set chooses the id list; if none is set, or
            // the chosen list is null, the size() call throws NullPointerException.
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
                    // Stores the received buffer so later identical requests can be served from
                    // get_from_db.
                    dblib.PostDBExec(log.rcv_buff);
                    check = true;
                }

            }

        }

        return check;
    }

/**
 * Adds a buyee, vendor or payer through request 801; skip_db_exec is set before the cache lookup,
 * so the lookup only prepares local state and the request always goes out.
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
                // The new id column is passed to the database layer to record the insert locally.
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
 * The expected_percentage flag picks the output list: afps per student, or the summed fee per
 * student. Only successful requests add an entry, so the list can be shorter than sch_stud_lst.
 */
public boolean get_student_admission_fee_expected_percentage_through_scholarship() throws IOException {
        boolean check = false;

        if (glbObj.expected_percentage) {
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

/**
 * Always returns false; neither branch does any work.
 */
public boolean get_fee_transactions_id_reports() {
        boolean check = false;

        if (glbObj.ids_only) {
        }

        if (!glbObj.ids_only) {
        }

        return check;
    }

/**
 * Call once with ids_only set to load intid_lst, then again without it to fetch the details for
 * each id; the second pass needs intid_lst non-null.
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
                    return false;
                }

                do_all_network();


                // On failure, no entry is added to any of the eight lists, so they stay aligned
                // with one another but not with intid_lst.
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
}
