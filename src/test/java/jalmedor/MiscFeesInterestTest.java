/*
 * Tests the miscellaneous fee writes and reads, and the automatic interest queries, that lib runs
 * from glb fields and flags rather than from arguments. Each lib call picks its operation from
 * boolean flags in glb, so the misc and read helpers assign every flag of a call at once. Most
 * list reads take two passes: with ids_only true a call fills an id list, and with ids_only false
 * it reads the details for each of those ids, so a stale id fails the second pass. Fixtures are
 * written either through lib itself (fee types, fees, payments, structure rows) or directly with
 * exec.
 */
package jalmedor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class MiscFeesInterestTest extends FeesTestBase
{

    // Runs 765 with exactly one flag set ("" for the fee type insert).
    boolean misc(String flag) throws Exception
    {
        // Every flag is reassigned on each call, so none stays true from a previous call; passing
        // "" leaves all five false.
        glb.insert_total_misc_amount = flag.equals("total");
        glb.update_balance_and_paid_misc_amount = flag.equals("update");
        glb.delete_miscfeetbl_amount = flag.equals("delete_fee");
        glb.delete_miscfeetranstbl_amount = flag.equals("delete_trans");
        glb.insert_misc_fee_trans = flag.equals("trans");
        return lib.insert_misc_fee_options();
    }

    // Runs 764 with one of its four flags, first the id pass and then the detail pass.
    boolean read(String flag) throws Exception
    {
        glb.get_fees_records_for_type = flag.equals("records");
        glb.get_fees_trans_records_for_type = flag.equals("trans");
        glb.misc_fee_type = flag.equals("type");
        glb.misc_fee_report = flag.equals("report");
        // The id pass must succeed first, and the ids it leaves in glb are what the detail pass
        // reads.
        glb.ids_only = true;
        if (!lib.get_miscellaneous_fee_types())
        {
            return false;
        }
        glb.ids_only = false;
        return lib.get_miscellaneous_fee_types();
    }

    void fee(String studid, String name, String mfid, String type, String total) throws Exception
    {
        // Creates one student row for a misc fee type. The database assigns its id, so the three
        // calls in setup_fees produce ids 1, 2 and 3 in that order.
        glb.fees_studid_cur = studid;
        glb.usrname_cur = name;
        glb.mfid_cur = mfid;
        glb.feestype_cur = type;
        glb.totamnt_cur = total;
        assertTrue(misc("total"));
    }

    /**
     * A payment is two writes: the transaction row, then the update of paid and balance on the fee
     * row. The amount goes in glb.feespaid, and the tests expect it added to the sum already paid,
     * so 200 and then 100 gives 300.
     */
    void pay(String mfsid, String amount, String mode, String checkdate, String ddno) throws Exception
    {
        glb.msfid_cur = mfsid;
        glb.feespaid = amount;
        glb.mode_cur = mode;
        glb.checkdate_cur = checkdate;
        glb.ddno_cur = ddno;
        assertTrue(misc("trans"));
        assertTrue(misc("update"));
    }

    void setup_fees() throws Exception
    {
        // The two types get ids 1 (Library) and 2 (Sports), which the fee calls below pass as
        // mfid.
        glb.feestype_cur = "Library";
        assertTrue(misc(""));
        glb.feestype_cur = "Sports";
        assertTrue(misc(""));
        // Student 7 gets fee rows 1 (Library, 500) and 2 (Sports, 300), and student 8 gets row 3
        // (Library, 450).
        fee("7", "Asha", "1", "Library", "500");
        fee("7", "Asha", "2", "Sports", "300");
        fee("8", "Ravi", "1", "Library", "450");
    }

    @Test
    void misc_fee_types_records_transactions_and_report_read_back() throws Exception
    {
        setup_fees();
        // Two payments on row 1 give 500 total and 200+100 paid, so the balance is 200; row 2
        // stays unpaid at 300.
        pay("1", "200", "Cheque", "2024-06-01", "");
        pay("1", "100", "DD", "", "DD77");

        assertTrue(read("type"));
        assertEquals(Arrays.asList("1", "2"), glb.mfid_lst);
        assertEquals(Arrays.asList("Library", "Sports"), glb.misc_fee_type_lst);

        glb.fees_studid_cur = "7";
        assertTrue(read("records"));
        assertEquals(Arrays.asList("1", "2"), glb.msfid_lst);
        assertEquals(Arrays.asList("500", "300"), glb.total_misc_fee_lst);
        assertEquals(Arrays.asList("300", "0"), glb.paid_misc_fee_lst);
        assertEquals(Arrays.asList("200", "300"), glb.balance_misc_fee_lst);
        assertEquals(Arrays.asList("Library", "Sports"), glb.fee_type_lst);
        assertEquals(Arrays.asList("1", "2"), glb.fee_type_id_lst);

        glb.msfid_cur = "1";
        assertTrue(read("trans"));
        assertEquals(Arrays.asList("1", "2"), glb.misc_mftransid_lst);
        assertEquals(Arrays.asList("200", "100"), glb.misc_fees_paid_lst);
        assertEquals(Arrays.asList("Cheque", "DD"), glb.misc_mode_lst);
        assertEquals(Arrays.asList("2024-06-01", ""), glb.misc_checkdate_lst);
        assertEquals(Arrays.asList("", "DD77"), glb.misc_ddno_lst);
        // Both transactions carry the date of the day they were written, so the expected dates are
        // the day the test runs.
        String today = LocalDate.now().toString();
        assertEquals(Arrays.asList(today, today), glb.misc_trans_date_lst);
        assertEquals(2, glb.misc_trans_remark_lst.size());

        glb.mfid_cur = "1";
        // The report reads by fee type (mfid_cur 1) across students, giving rows 1 and 3 with the
        // names Asha and Ravi. Ravi's row is unpaid, so its balance equals its total of 450.
        assertTrue(read("report"));
        assertEquals(Arrays.asList("1", "3"), glb.msfid_lst);
        assertEquals(Arrays.asList("Asha", "Ravi"), glb.misc_stud_name_lst);
        assertEquals(Arrays.asList("500", "450"), glb.total_misc_fee_lst);
        assertEquals(Arrays.asList("200", "450"), glb.balance_misc_fee_lst);
    }

    @Test
    void writes_reach_cached_reads_and_missing_rows_answer_false() throws Exception
    {
        glb.get_fees_records_for_type = false;
        // With get_fees_records_for_type false and no other read flag set, the call answers false
        // and req_type stays 0.
        assertFalse(lib.get_miscellaneous_fee_types());
        assertEquals(0, glb.req_type);

        setup_fees();
        glb.fees_studid_cur = "7";
        assertTrue(read("records"));
        // A read was already made before these payments, yet the repeated read shows 200+50=250,
        // so the writes are not hidden behind the earlier reply.
        pay("1", "200", "Cash", "", "");
        pay("1", "50", "Cash", "", "");
        assertTrue(read("records"));
        assertEquals(Arrays.asList("250", "0"), glb.paid_misc_fee_lst);

        glb.msftransid_cur = "1";
        // Transaction 1 is deleted and transaction 2 remains, then fee row 1 itself is deleted,
        // leaving only student 7's Sports row 2.
        assertTrue(misc("delete_trans"));
        glb.msfid_cur = "1";
        assertTrue(read("trans"));
        assertEquals(Arrays.asList("2"), glb.misc_mftransid_lst);
        assertTrue(misc("delete_fee"));
        assertTrue(read("records"));
        assertEquals(Arrays.asList("2"), glb.msfid_lst);
        assertEquals(Arrays.asList("Sports"), glb.fee_type_lst);

        // Ids set by hand to 2 and then the deleted 1 make the detail pass fail with code 2. The
        // 300 already read for id 2 is kept, so results gathered before the failing id survive.
        glb.msfid_lst = Arrays.asList("2", "1");
        assertFalse(lib.get_miscellaneous_fee_types());
        assertEquals(2, log.error_code);
        assertEquals(Arrays.asList("300"), glb.total_misc_fee_lst);

        glb.fees_studid_cur = "9";
        // Student 9 has no misc fee rows, so the id pass fails and read returns false before any
        // detail pass runs.
        assertFalse(read("records"));
        assertEquals(2, log.error_code);
    }

    void setup_interest()
    {
        // Profile 4 has Tuition (fee id 10, 5000) and Bus (11, 1500), and profile 5 has only Lab
        // (20). The interest rows give student 7 two Tuition entries ending 2024-06-10, and
        // student 8 one.
        exec("insert into tfineparticulartbl (instbatch, particular, pfeesid, classname, fappdate, profile, rate, profid) values "
                + "('2024', 'Tuition', 10, 'BSc', '2024-04-10', 'Regular', 12, 4), ('2024', 'Bus', 11, 'BSc', '2024-05-10', 'Regular', 9, 4), "
                + "('2024', 'Lab', 20, 'MSc', '2024-04-15', 'Night', 6, 5)");
        exec("insert into tproffeestructuretbl (pfeesid, particular, amount, profid) values (10, 'Tuition', 5000, 4), (11, 'Bus', 1500, 4), (20, 'Lab', 900, 5)");
        exec("insert into tintrtranstbl (studid, profid, particular, amount, fromdt, tilldt, remark, dt, balance, nodays) values "
                + "(7, 4, 'Tuition', 40, '2024-04-10', '2024-05-10', 'May', '2024-05-11', 4000, 30), "
                + "(7, 4, 'Tuition', 41, '2024-05-10', '2024-06-10', 'June', '2024-06-11', 4000, 31), "
                + "(8, 4, 'Tuition', 5, '2024-04-10', '2024-05-10', 'other', '2024-05-11', 99, 30)");
    }

    // The profile's fee structure copied for a student (85), then part of one particular paid (101).
    void structure(String studid, String transadjid, String paid, String remaining) throws Exception
    {
        glb.fees_studid_cur = studid;
        glb.stud_profid_cur = "4";
        assertTrue(lib.insert_fees_particulars_into_student_fees_structure_table());
        // The single-entry lists name one structure row by transadjid and set its paid and
        // remaining amounts. Student 8's two rows are copied first, so student 7's Tuition row is
        // id 3 and its Bus row id 4.
        glb.transadjid_lst = Arrays.asList(transadjid);
        glb.fstruct_paid_amount_lst = Arrays.asList(paid);
        glb.fstruct_rem_amount_lst = Arrays.asList(remaining);
        assertTrue(lib.update_student_fees_structure_particular_details_by_id());
    }

    void interest_flags(boolean app, boolean all, boolean structure, boolean prof)
    {
        // The till-date lookup stays off here; tests switch it on separately, after the particular
        // lists it works through are filled.
        glb.get_intr_till_date = false;
        glb.get_intr_app_date = app;
        glb.get_intr_particulars = all;
        glb.get_particulars = structure;
        glb.get_intr_particulars_for_prof = prof;
    }

    @Test
    void automatic_interest_reads_settings_particulars_till_dates_and_remaining() throws Exception
    {
        setup_interest();
        // The settings are saved twice, and the later read must return the second pair, 2024-07-01
        // and 18.
        glb.intr_app_date = "2024-04-01";
        glb.intr_rate = "12";
        assertTrue(lib.other_query_auto_interest());
        glb.intr_app_date = "2024-07-01";
        glb.intr_rate = "18";
        assertTrue(lib.other_query_auto_interest());
        // Student 8's Tuition becomes paid 4901 with 99 remaining, and student 7's Tuition becomes
        // paid 1000 with 4000 remaining; Bus is left untouched.
        structure("8", "1", "4901", "99");
        structure("7", "3", "1000", "4000");

        // All four reads run in one call: the settings, the particulars of every profile, and the
        // structure and profile-4 particulars with their dates and rates.
        interest_flags(true, true, true, true);
        assertTrue(lib.get_query_auto_interest());
        assertEquals("2024-07-01", glb.intr_app_date);
        assertEquals("18", glb.intr_rate);
        assertEquals(Arrays.asList("1", "2", "3"), glb.inntr_fpid_lst);
        assertEquals(Arrays.asList("BSc", "BSc", "MSc"), glb.intr_classname_lst);
        assertEquals(Arrays.asList("Tuition", "Bus", "Lab"), glb.intr_particular_lst);
        // The structure and profile lists hold only Tuition and Bus, because stud_profid_cur is
        // still 4 from structure(), while the lists of all particulars also include MSc's Lab.
        assertEquals(Arrays.asList("10", "11"), glb.intr_pfeesid_lst);
        assertEquals(Arrays.asList("Tuition", "Bus"), glb.intr_particular_lst_new);
        assertEquals(Arrays.asList("Tuition", "Bus"), glb.intr_prof_particular_lst);
        assertEquals(Arrays.asList("10", "11"), glb.intr_prof_pfeesid_lst);
        assertEquals(Arrays.asList("2024-04-10", "2024-05-10"), glb.intr_app_date_lst);
        assertEquals(Arrays.asList("12", "9"), glb.intr_rate_lst);

        // A profile-5 Tuition row with a later till date must not count. Tuition's last till date
        // is the latest of student 7's rows, 2024-06-10, and Bus has none, so it gets "-1".
        exec("insert into tintrtranstbl (studid, profid, particular, tilldt) values (7, 5, 'Tuition', '2024-07-10')");
        glb.get_intr_till_date = true;
        assertTrue(lib.get_query_auto_interest());
        assertEquals(Arrays.asList("2024-06-10", "-1"), glb.intr_last_dt_lst);

        interest_flags(false, false, false, false);
        // With every flag off, the second query gives the remaining amount of each of student 7's
        // structure particulars: 4000 for Tuition after the update and 1500 for Bus.
        assertTrue(lib.get_query_auto_interest_2());
        assertEquals(Arrays.asList("4000", "1500"), glb.partcular_rem_amount_lst);
    }

    @Test
    void auto_interest_failures_answer_false() throws Exception
    {
        glb.stud_profid_cur = "4";
        interest_flags(false, false, true, true);
        List before = glb.intr_prof_particular_lst;
        // With no particular rows the call fails with code 2, and intr_prof_particular_lst stays
        // the very same list object.
        assertFalse(lib.get_query_auto_interest());
        assertEquals(2, log.error_code);
        assertSame(before, glb.intr_prof_particular_lst);

        glb.get_intr_till_date = true;
        glb.fees_studid_cur = "7";
        glb.intr_prof_particular_lst = Arrays.asList("Tuition", "Bus");
        // The till dates are looked up once per entry of this list; with no tintrtranstbl rows
        // both entries become "-1" and the call answers false.
        assertFalse(lib.get_query_auto_interest());
        assertEquals(Arrays.asList("-1", "-1"), glb.intr_last_dt_lst);
        // a request that fails on the server fails the call
        exec("drop table tintrtranstbl");
        assertFalse(lib.get_query_auto_interest());
        // Code 1 marks a failed request, as distinct from code 2 for a request that found no rows.
        assertEquals(1, log.error_code);
    }

    @Test
    void interest_report_lists_the_students_entries() throws Exception
    {
        setup_interest();
        glb.fees_studid_cur = "7";
        glb.ids_only = true;
        // The id pass for student 7 gives interest ids 1 and 2; student 8's row 3 is left out.
        assertTrue(lib.get_interest_rep_student());
        assertEquals(Arrays.asList("1", "2"), glb.intid_lst);
        glb.ids_only = false;
        assertTrue(lib.get_interest_rep_student());
        assertEquals(Arrays.asList("40", "41"), glb.intr_amount_lst);
        assertEquals(Arrays.asList("2024-04-10", "2024-05-10"), glb.intr_from_dt_lst);
        assertEquals(Arrays.asList("2024-05-10", "2024-06-10"), glb.intr_till_dt_lst);
        assertEquals(Arrays.asList("May", "June"), glb.intr_remarks_lst);
        assertEquals(Arrays.asList("2024-05-11", "2024-06-11"), glb.intr_add_dt_lst);
        assertEquals(Arrays.asList("4000", "4000"), glb.intr_on_balance_lst);
        assertEquals(Arrays.asList("30", "31"), glb.intr_nodays_lst);
        assertEquals(Arrays.asList("Tuition", "Tuition"), glb.intr_particulars_lst);
        // log.delim must be back at "\\.", the pattern GetValuesFromTbl splits its keys on, once
        // the report is read.
        assertEquals("\\.", log.delim);

        glb.fees_studid_cur = "9";
        glb.ids_only = true;
        // Student 9 has no interest rows, so the id pass fails with code 2.
        assertFalse(lib.get_interest_rep_student());
        assertEquals(2, log.error_code);
    }
}
