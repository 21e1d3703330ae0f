/*
 * Tests the fee-profile, receipt-particular, fee-structure and payment-table calls of the library
 * against tables seeded with exec. Inputs go in through glb fields and results come back in glb
 * lists and strings, so the helpers must run before the calls that read them. In the cases
 * checked, a lookup that finds no row returns false, sets log.error_code to 2 and leaves the glb
 * value from the earlier call as it was. from_feature decides which tables a payment or total
 * uses, and refund and the interest flags change what a call computes or writes.
 */
package jalmedor;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AdmissionStructureTest extends FeesTestBase
{

    void student(String studid, String profid)
    {
        glb.fees_studid_cur = studid;
        glb.stud_profid_cur = profid;
    }

    void receipt_particulars()
    {
        // srno is stored as text, while frpid comes from insert order, which gives frpid 1 for
        // Tuition and 2 for Library.
        exec("insert into pfeesreceiptparticularstbl (srno, particulars, amount) values ('1', 'Tuition', 1000), ('2', 'Library', 200)");
    }

    // The fee structure of profile 1, which 85 copies for a student, and one of profile 2.
    void profile_structure()
    {
        // Lab of profile 2 sits between profile 1's rows, so the tests can check that only Tuition
        // 1000 and Library 200 are copied, as transadjid 1 and 2.
        exec("insert into tproffeestructuretbl (profid, particular, amount) values (1, 'Tuition', 1000), (2, 'Lab', 999), (1, 'Library', 200)");
    }

    boolean pay(String total, String paid) throws Exception
    {
        glb.total_college_fees = total;
        glb.feespaid = paid;
        return lib.insert_into_tstudfeestbl_partial_fees_payment();
    }

    @Test
    void a_students_fee_profiles() throws Exception
    {
        // The profiles get ids 1 (Admission) and 2 (Hostel) in insert order.
        exec("insert into tfeesprofiletbl (profile) values ('Admission'), ('Hostel')");
        // The binding rows get spfid 1, 2 and 3, so student 7 owns rows 1 and 3.
        exec("insert into tstudfeesprofiletbl (studid, profid, profile, proftype) values (7, 1, 'Admission', 'adm'), (8, 1, 'Admission', 'adm'), (7, 2, 'Hostel', 'other')");
        student("7", "2");
        // With ids_only set, the call fills only spfid_lst, with student 7's binding row ids 1 and
        // 3, and skips student 8's row 2.
        glb.ids_only = true;
        assertTrue(lib.check_whether_student_binded_to_admission_fees_profile());
        assertEquals(asList("1", "3"), glb.spfid_lst);
        glb.ids_only = false;
        // Without ids_only, both the admission and the other lists get every binding of the
        // student, whatever its proftype, so 'other' shows up in the admission lists too.
        assertTrue(lib.check_whether_student_binded_to_admission_fees_profile());
        assertEquals(asList("1", "2"), glb.adm_fees_profid_lst);
        assertEquals(asList("Admission", "Hostel"), glb.adm_fees_profile_lst);
        assertEquals(asList("adm", "other"), glb.prof_type_lst);
        assertTrue(lib.check_whether_student_binded_to_other_fees_profile());
        assertEquals(asList("1", "2"), glb.other_fees_profid_lst);
        assertEquals(asList("Admission", "Hostel"), glb.other_fees_profile_lst);
        assertTrue(lib.get_profid_tstudfeesprofiletbl());
        glb.stud_profid_cur = "9";
        // Profile 9 is not bound, so the call fails with code 2 and fees_profiles_lst keeps
        // "Hostel" from the profile 2 lookup.
        assertFalse(lib.get_profid_tstudfeesprofiletbl());
        assertEquals(2, log.error_code);
        assertEquals(asList("Hostel"), glb.fees_profiles_lst);
    }

    @Test
    void fee_receipt_particulars() throws Exception
    {
        // With no particulars seeded, the call fails with code 2 and leaves frpid_lst empty.
        assertFalse(lib.get_fees_reciept_particulars());
        assertEquals(2, log.error_code);
        assertTrue(glb.frpid_lst.isEmpty());
        receipt_particulars();
        assertTrue(lib.get_fees_reciept_particulars());
        assertEquals(asList("1", "2"), glb.frpid_lst);
        assertEquals(asList("1", "2"), glb.srno_lst);
        assertEquals(asList("Tuition", "Library"), glb.particulars_lst);
        assertEquals(asList("1000", "200"), glb.amount_lst);
    }

    @Test
    void fee_structure_is_inserted_listed_paid_and_summed() throws Exception
    {
        profile_structure();
        student("7", "1");
        glb.from_feature = "Admission_Fees";
        assertTrue(lib.insert_fees_particulars_into_student_fees_structure_table());
        assertTrue(lib.get_stud_fees_structure_trans_ids_from_server());
        assertEquals(asList("1", "2"), glb.adjtransid_lst);
        assertTrue(lib.get_total_college_fees());
        // 1000 + 200 = 1200; Lab's 999 belongs to profile 2 and is not counted.
        assertEquals("1200", glb.total_college_fees);

        glb.transadjid_lst = asList("1", "2");
        glb.fstruct_paid_amount_lst = asList("300", "200");
        glb.fstruct_rem_amount_lst = asList("700", "0");
        // The three lists are read in step: index i of transadjid_lst takes the paid and remaining
        // amounts at index i.
        assertTrue(lib.update_student_fees_structure_particular_details_by_id());
        assertTrue(lib.get_student_fees_structure());
        assertEquals(asList("Tuition", "Library"), glb.particulars_lst);
        assertEquals(asList("1000", "200"), glb.amount_lst);
        assertEquals(asList("300", "200"), glb.paid_amount_lst);
        assertEquals(asList("700", "0"), glb.remaining_amount_lst);
        // Without refund the result is the sum of the remaining amounts, 700 + 0 = 700.
        assertTrue(lib.get_students_fees_amount_to_be_paid());
        assertEquals("700", glb.student_fees_to_be_paid);
        glb.refund = true;
        assertTrue(lib.get_students_fees_amount_to_be_paid());
        // The refund branch gives 500 for the same rows, which equals the sum of the paid amounts,
        // 300 + 200.
        assertEquals("500", glb.student_fees_to_be_paid);
        glb.adjtransid_cur = "1";
        assertTrue(lib.get_ramaining_and_paid_amount_for_the_adjid());
        assertEquals("700", glb.remaining_amount);
        assertEquals("300", glb.adjusted_amount);
        glb.adjtransid_cur = "9";
        // Unknown id 9 makes the call fail with code 2, and remaining_amount keeps 700 from id 1.
        assertFalse(lib.get_ramaining_and_paid_amount_for_the_adjid());
        assertEquals(2, log.error_code);
        assertEquals("700", glb.remaining_amount);

        // Complete payment settles each particular: row 1 becomes adjusted 1000 and remaining 0,
        // so the amount still to be paid drops to 0.
        assertTrue(lib.update_complete_fees_payment_details_student_fee_structure());
        glb.refund = false;
        assertTrue(lib.get_students_fees_amount_to_be_paid());
        assertEquals("0", glb.student_fees_to_be_paid);
        assertEquals("1000#0", row("select adjustedamount, remaining from tstudfeestructuretbl where transadjid=1", 2));
    }

    @Test
    void a_particular_gone_before_it_is_read_is_not_paid_with_another_amount() throws Exception
    {
        profile_structure();
        student("7", "1");
        assertTrue(lib.insert_fees_particulars_into_student_fees_structure_table());
        assertTrue(lib.get_stud_fees_structure_trans_ids_from_server());
        exec("delete from tstudfeestructuretbl where transadjid=1");
        // Reading the structure again rebuilds the lists from the remaining row only, so the
        // payment that follows settles row 2 with its own 200 rather than row 1's 1000.
        assertTrue(lib.get_student_fees_structure());
        assertEquals(asList("2"), glb.adjtransid_lst);
        assertEquals(asList("200"), glb.amount_lst);
        assertTrue(lib.update_complete_fees_payment_details_student_fee_structure());
        assertEquals("200#0", row("select adjustedamount, remaining from tstudfeestructuretbl where transadjid=2", 2));
    }

    @Test
    void structure_branches_total_by_feature_and_101_by_the_amount_given() throws Exception
    {
        profile_structure();
        student("7", "1");
        lib.insert_fees_particulars_into_student_fees_structure_table();
        glb.transadjid_lst = asList("1", "2");
        glb.fstruct_amount_lst = asList("1500", "250");
        glb.fstruct_rem_amount_lst = asList("1500", "250");
        // The _2 variant sets amount and remaining, while the call below sets the paid amount and
        // remaining, so together they give 1500#500#1000.
        assertTrue(lib.update_student_fees_structure_particular_details_by_id_2());
        glb.fstruct_paid_amount_lst = asList("500", "0");
        glb.fstruct_rem_amount_lst = asList("1000", "250");
        assertTrue(lib.update_student_fees_structure_particular_details_by_id());
        assertEquals("1500#500#1000", row("select amount, adjustedamount, remaining from tstudfeestructuretbl where transadjid=1", 3));
        assertEquals("250#0#250", row("select amount, adjustedamount, remaining from tstudfeestructuretbl where transadjid=2", 3));

        // Transport gives 1200, the sum of profile 1's rows in tproffeestructuretbl, while
        // Scholarship gives 1750, which is 1500 + 250 from the student's updated rows;
        // from_feature decides which table is summed.
        glb.from_feature = "Transport";
        assertTrue(lib.get_total_college_fees());
        assertEquals("1200", glb.total_college_fees);
        glb.from_feature = "Scholarship";
        assertTrue(lib.get_total_college_fees());
        assertEquals("1750", glb.total_college_fees);
    }

    @Test
    void payments_update_paid_amount_and_balance_in_admission_and_other_tables() throws Exception
    {
        student("7", "1");
        glb.from_feature = "Admission_Fees";
        // With Admission_Fees, the partial payment of 2000 out of 5000 creates tstudfeestbl row
        // sfid 1.
        assertTrue(pay("5000", "2000"));
        assertTrue(lib.get_fees_paid_id_student());
        assertEquals("1", glb.stud_fees_tbl_id);
        glb.feespaid = "3500";
        // The balance is set to total minus the new paid figure: 5000 - 3500 = 1500.
        assertTrue(lib.update_studfeestbl_balance());
        glb.feespaid = "1500";
        glb.mode_cur = "Cash";
        assertTrue(lib.insert_into_tstudfeestranstbl());
        // The read overwrites glb.feespaid, which was 1500 for the transaction, with the stored
        // 3500.
        assertTrue(lib.get_already_paid_amount_student_fees_table());
        assertEquals("3500", glb.feespaid);
        assertEquals("3500#1500", row("select feespaid, balance from tstudfeestbl where sfid=1", 2));
        assertEquals("1#7#1#1500#Cash", row("select sfid, studid, profid, feespaid, mode from tstudfeestranstbl", 5));

        student("7", "2");
        glb.from_feature = "Hostel";
        // With Hostel as the feature, the same helper writes to tstudotherfeestbl, and the update
        // below leaves a balance of 800 - 500 = 300.
        assertTrue(pay("800", "300"));
        glb.feespaid = "500";
        assertTrue(lib.update_studotherfeestbl_balance());
        glb.feespaid = "200";
        glb.osfid_cur = "1";
        // With a non-admission feature, the transaction goes to tstudotherfeestranstbl and carries
        // osfid_cur 1.
        assertTrue(lib.insert_into_tstudfeestranstbl());
        assertTrue(lib.get_already_paid_amount_other_student_fees_table());
        assertEquals("500", glb.feespaid);
        assertEquals("800#500#300", row("select totclgfees, feespaid, balance from tstudotherfeestbl where profid=2", 3));
        student("7", "3");
        glb.feespaid = "800";
        // The total reused here is 800, set by the Hostel payment, so the complete row is 800 paid
        // and a balance of 0; the partial row gives 400 - 100 = 300.
        assertTrue(lib.insert_into_tstud_other_feestbl_complete_fees_payment());
        glb.total_college_fees = "400";
        glb.feespaid = "100";
        assertTrue(lib.insert_into_tstud_other_feestbl_partial_fees_payment());
        glb.osfid_cur = "3";
        assertTrue(lib.insert_into_tstudotherfeestranstbl());
        assertEquals("2#1200#900#300", row("select count(*), sum(totclgfees), sum(feespaid), sum(balance) from tstudotherfeestbl where profid=3", 4));
        // The two other-fee transactions are 200 on osfid 1 and 100 on osfid 3, which gives a paid
        // total of 300 and an osfid total of 4.
        assertEquals("2#300#4", row("select count(*), sum(feespaid), sum(osfid) from tstudotherfeestranstbl", 3));
        // The other-fee payments leave the admission table at its single row.
        assertEquals("1", row("select count(*) from tstudfeestbl", 1));

        student("8", "1");
        assertFalse(lib.get_already_paid_amount_student_fees_table());
        assertEquals(2, log.error_code);
        assertFalse(lib.get_already_paid_amount_other_student_fees_table());
        assertEquals("100", glb.feespaid);
    }

    @Test
    void transaction_interest_flags_come_before_the_fee_tables() throws Exception
    {
        student("7", "1");
        glb.from_feature = "Admission_Fees";
        glb.add_intrst_entry = true;
        glb.stud_int_particular_cur = "Tuition";
        glb.amount_cur = "40";
        glb.fromdt_cur = "2024-01-01";
        glb.tilldt_cur = "2024-02-01";
        // With add_intrst_entry set, the call records an interest row in tintrtranstbl instead of
        // a fee transaction.
        assertTrue(lib.insert_into_tstudfeestranstbl());
        glb.update_interest = true;
        glb.intid_cur = "1";
        glb.amount_cur = "55";
        glb.tilldt_cur = "2024-03-01";
        // update_interest changes row intid 1 in place: the amount becomes 55 and tilldt is moved,
        // while fromdt stays as it was.
        assertTrue(lib.insert_into_tstudfeestranstbl());
        assertEquals("1#7#1#Tuition#55#2024-01-01#2024-03-01", row("select count(*), min(studid), min(profid), min(particular), min(amount), min(fromdt), min(tilldt) from tintrtranstbl", 7));
        glb.update_interest = false;
        glb.add_intrst_entry = false;
        glb.update_intrst_entry = true;
        glb.amount_cur = "60";
        // update_intrst_entry also updates that same row, so there is still one row, now with
        // amount 60, and tstudfeestranstbl stays empty across all three calls.
        assertTrue(lib.insert_into_tstudfeestranstbl());
        assertEquals("1#60", row("select count(*), min(amount) from tintrtranstbl", 2));
        assertEquals("0", row("select count(*) from tstudfeestranstbl", 1));
    }

    @Test
    void concessions_and_excess_amounts_read_back_in_fee_details() throws Exception
    {
        student("7", "1");
        glb.from_feature = "Admission_Fees";
        pay("5000", "1000");
        glb.stud_profid_cur = "2";
        pay("800", "800");
        // The profile is set back to 1 so that the id lookup finds sfid 1, and the concession and
        // excess updates go to that row rather than to profile 2's.
        glb.stud_profid_cur = "1";
        assertTrue(lib.get_fees_paid_id_student());
        glb.concession_cur = "500";
        assertTrue(lib.update_concession_amount_to_studfeestbl());
        glb.fineconssion_cur = "20";
        glb.intrconssion_cur = "30";
        assertTrue(lib.update_fine_interest_concession());
        glb.totaccess_cur = "300";
        glb.remaccess_cur = "100";
        assertTrue(lib.update_excess_amount_to_profile());
        glb.profid_lst_details_present = asList("1", "2");
        assertTrue(lib.get_student_fees_details());
        // Each value shows only at profile 1's index, while profile 2's entries stay 0.
        assertEquals(asList("500", "0"), glb.concession_amount_cur_lst);
        assertEquals(asList("20", "0"), glb.fine_concession_lst);
        assertEquals(asList("30", "0"), glb.intr_concession_lst);
        assertEquals(asList("300", "0"), glb.tot_access_amount_status_lst);
        assertEquals(asList("100", "0"), glb.rem_access_amount_lst);

        student("8", "1");
        assertFalse(lib.get_fees_paid_id_student());
        assertEquals(2, log.error_code);
        // The failed lookup for student 8 leaves stud_fees_tbl_id at 1.
        assertEquals("1", glb.stud_fees_tbl_id);
    }
}
