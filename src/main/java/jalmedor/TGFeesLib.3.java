package jalmedor;

import academicdblibdesktop.AcademicDBLibDesktop;
import java.io.IOException;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Fills the bucketed transaction lists in glbObj from the ids in glbObj.sftransid_lst. The caller
 * must set glbObj, tlvObj, log and dblib before any call, because every method dereferences them
 * without a null check.
 */
public class TGFeesLib {

    public TGAdminGlobal glbObj = null;
    public TGAdminTLV tlvObj = null;
    public TrueGuideLibrary log = null;
    public AcademicDBLibDesktop dblib = null;

    /**
     * Reads each transaction id in glbObj.sftransid_lst one at a time and sorts the fetched row
     * into one of six buckets by its mode text: other, refund, adj, con, saving, or paid as the
     * fallback. The return value is the outcome of the last transaction only. A failure followed
     * by a success returns true. An empty sftransid_lst returns false without fetching anything.
     * If the credential check fails, it returns false at once and leaves the buckets partly
     * filled.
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


        // Within one bucket, the same index in every list belongs to the same transaction. Every
        // list of that bucket is cleared together above and gets exactly one add per matched row.
        // Adding or dropping a field in only one list of a bucket breaks that alignment.
        for (int i = 0; i < glbObj.sftransid_lst.size(); i++) {
            // Set before setTlv(105), so the current id is in place when the request for this
            // transaction is prepared. The bucket add below also reads it.
            glbObj.sftransid_cur = glbObj.sftransid_lst.get(i).toString();
            tlvObj.setTlv(105);
            boolean c = log.check_startup_credentials(glbObj.req_type);
            if (c == false) {
                return false;
            }
            // In multiuser mode the local database is skipped and the request always goes over the
            // network.
            if (glbObj.finance_multiuser_mode) {
                do_all_network();
            }
            // In single-user mode the local database is tried first, and the network is used only
            // when it returns false.
            if (!glbObj.finance_multiuser_mode) {
                boolean ca = dblib.get_from_db(glbObj.tlvStr);
                if (!ca) {
                    do_all_network();
                }
            }
            log.println("In Library" + log.error_code);
            // A failed transaction is not added to any bucket and does not stop the loop. It only
            // sets check to false, which a later successful transaction sets back to true.
            if (log.error_code != 0) {
                check = false;
            } else {
                // Every read takes element 0, so each lookup must return at least one row. An
                // empty result throws here or in the adds below instead of returning false.
                String mode = log.GetValuesFromTbl("tstudfeestranstbl.3_mode").get(0).toString();
                // The order of these tests decides the bucket, because they match substrings and
                // the first match wins. For example, a mode of "Excess Amount Refund(Concession)"
                // lands in refund, not con, because the refund test runs first. A mode matching
                // none of the tests falls through to paid.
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
                    // Only the adj and paid buckets record the 9k_lentry ledger value. Code that
                    // reads ledger entries for other buckets has no list to use.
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

                    // ledger_enrty_lst and deduct_entry_lst are cleared at the top with the paid
                    // lists and are filled only here, so their indexes match paid_sftransid_lst.
                    glbObj.ledger_enrty_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9k_lentry").get(0).toString());
                    glbObj.deduct_entry_lst.add(log.GetValuesFromTbl("tstudfeestranstbl.9m_deduct").get(0).toString());
                }
                // PostDBExec receives the received buffer only in single-user mode, matching the
                // branch above where the local database is consulted. In multiuser mode it is
                // never called.
                if (!glbObj.finance_multiuser_mode) {
                    dblib.PostDBExec(log.rcv_buff);
                }
                // Only set after the row has been sorted into a bucket. A transaction with a
                // nonzero error_code never reaches this line.
                check = true;
            }
        }
        return check;
    }
}
