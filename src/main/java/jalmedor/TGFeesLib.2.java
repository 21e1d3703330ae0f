package jalmedor;

import academicdblibdesktop.AcademicDBLibDesktop;
import java.io.IOException;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Builds and sends the fee table requests. Every public method follows one protocol: set the TLV
 * code, check startup credentials, run the request, then inspect log.error_code. Callers must load
 * the inputs into glbObj before calling, because the request is built from its fields.
 */
public class TGFeesLib {

    /**
     * Global variable holds the instance of global object
     */
    public TGAdminGlobal glbObj = null;

    /**
     * Global variable holds the instance of TLV object
     */
    public TGAdminTLV tlvObj = null;

    /**
     * Global variable holds the instance of TrueGuideLibrary Module
     */
    public TrueGuideLibrary log = null;

    /**
     * Global variable holds the instance of AcademicDBLib Module
     */
    public AcademicDBLibDesktop dblib = null;

    public boolean insert_into_tstudfeestbl_partial_fees_payment() throws IOException {
        boolean c;
        boolean check = false;
        tlvObj.setTlv(96);
        c = log.check_startup_credentials(glbObj.req_type);
        if (!c) {
            return false;
        }
        boolean ch = false;
        // In single-user mode the request is first run against the local database with
        // skip_db_exec set. In multi-user mode that step and the later PostDBExec are skipped
        // entirely, so only the network request runs.
        if (!glbObj.finance_multiuser_mode) {
            dblib.skip_db_exec = true;
            dblib.get_from_db(glbObj.tlvStr);
        }
        do_all_network();
        if (log.error_code != 0) {
            ch = false;
        } else {
            if (!glbObj.finance_multiuser_mode) {
                // The local post keys on the table that owns the new row. Admission and
                // scholarship fees use tstudfeestbl and the others use tstudotherfeestbl. A
                // from_feature outside both lists posts nothing, yet the method still returns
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

    public boolean insert_into_tstud_other_feestbl_partial_fees_payment() throws IOException {
        boolean c;
        boolean check = false;
        tlvObj.setTlv(305);
        c = log.check_startup_credentials(glbObj.req_type);
        if (!c) {
            return false;
        }
        boolean ch = false;

        // Unlike the code 96 path, this one ignores finance_multiuser_mode and always runs the
        // local pre-step and post.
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

    public boolean get_fees_paid_id_student() throws IOException {

        boolean c;
        tlvObj.setTlv(97);
        c = log.check_startup_credentials(glbObj.req_type);
        if (!c) {
            return false;
        }
        // A false return from get_from_db means the local database could not answer, so the
        // request falls through to the network. When it returns true, error_code is read without
        // any network call being made.
        boolean ca = dblib.get_from_db(glbObj.tlvStr);
        if (ca == false) {
            do_all_network();
        }
        boolean check = false;
        log.println("In Library" + log.error_code);
        if (log.error_code != 0) {
            check = false;
        } else {
            // Takes only the first returned row. An empty result would make get(0) throw instead
            // of returning false.
            glbObj.stud_fees_tbl_id = log.GetValuesFromTbl("tstudfeestbl.1_sfid").get(0).toString();
            // The raw receive buffer is posted here, not a column key as in the insert methods.
            dblib.PostDBExec(log.rcv_buff);
            check = true;
        }
        return check;
    }

    public boolean insert_into_tstudfeestranstbl() throws IOException {

        boolean c;
        boolean check = false;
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
                // Interest handling takes priority over the fee-table post. Only one of
                // update_interest, add_intrst_entry and update_intrst_entry is acted on, checked
                // in that order, and the from_feature branch runs only when none of them is set.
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

    public boolean insert_into_tstudotherfeestranstbl() throws IOException {

        boolean c;
        boolean check = false;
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

    public boolean update_student_fees_structure_particular_details_by_id() throws IOException {
        boolean c;
        boolean check = false;
        String tlvstr = "";
        // Sends one code 101 request per particular. The three lists are read by the same index,
        // so fstruct_paid_amount_lst and fstruct_rem_amount_lst must be at least as long as
        // transadjid_lst. A credentials failure returns at once and leaves earlier rows already
        // sent. Otherwise the result reflects only the last row: if row 1 fails and row 2
        // succeeds, the method returns true. An empty list sends nothing and returns false.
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
     * Same loop as the method above, but it loads total_amount_particular from fstruct_amount_lst
     * instead of the paid amount, still under code 101.
     */
    public boolean update_student_fees_structure_particular_details_by_id_2() throws IOException {
        boolean c;
        boolean check = false;
        String tlvstr = "";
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
            // Stores the first row's feespaid as a string, overwriting any earlier value in
            // glbObj.feespaid. An empty result throws rather than returning false.
            glbObj.feespaid = log.GetValuesFromTbl("tstudfeestbl.1_feespaid").get(0).toString();
            check = true;
        }
        return check;
    }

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
            // Writes to the same glbObj.feespaid field as the code 102 lookup, so whichever lookup
            // runs last decides the value.
            glbObj.feespaid = log.GetValuesFromTbl("tstudotherfeestbl.1_feespaid").get(0).toString();
            check = true;
        }
        return check;
    }
}
