/*
 * Walks hostel, mess and transport fee payments through TGFeesLib. Each flow reads the total fee
 * of a hostel, mess or route and writes a partial or complete payment row per student. It then
 * adds transaction rows under that row's id, updates the balance, and reads back the balance, the
 * amount paid and the transaction lists. The calls share state on glb, so their order matters: the
 * id fetch after a partial payment stores the fee row id that the transaction inserts use. The
 * balance read changes only after the update. Scholarship updates and per-student percentages and
 * fee-structure sums close the file, including a student without a row.
 */
package jalmedor;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import org.junit.jupiter.api.Test;

class HostelMessTransportTest extends FeesTestBase
{

    // The payment a screen is about to record: student, amount, mode and cheque or DD details.
    void payment(String studid, String amount, String mode, String no, String bank)
    {
        glb.fees_studid_cur = studid;
        glb.feespaid = amount;
        glb.mode_cur = mode;
        // Cheque and DD details are kept only for their own mode and blanked otherwise, so the
        // transaction lists show "" for the other modes.
        glb.checkno_cur = mode.equals("Cheque") ? no : "";
        glb.ddno_cur = mode.equals("DD") ? no : "";
        glb.dddate_cur = mode.equals("DD") ? "2024-06-03" : "";
        glb.bankname_cur = bank;
    }

    @Test
    void hostel_partial_payment_transactions_and_balance_update_read_back() throws Exception
    {
        exec("insert into thosteltbl (fees) values (3000)");
        exec("insert into thosteltbl (fees) values (4500)");
        // Hostel 2 is chosen so that a total of 4500 shows the id is used, not simply the first
        // row.
        glb.hostelid_cur = "2";
        assertTrue(lib.get_total_hostel_fees());
        assertEquals("4500", glb.hostel_total_fees);

        payment("7", "1000", "Cash", "", "");
        // A partial payment of 1000 against 4500 leaves 3500. The id fetch that follows stores the
        // row id the transaction insert needs.
        assertTrue(lib.insert_into_stud_hostel_feestbl_partial_fees_payment());
        assertTrue(lib.get_hostel_fees_paid_id_student());
        assertTrue(lib.insert_into_tstud_hostel_feestranstbl());
        assertTrue(lib.get_students_hostel_fees_amount_to_be_paid());
        assertEquals("3500", glb.hostel_balance_amnt);

        payment("7", "500", "Cheque", "4411", "SBI");
        assertTrue(lib.insert_into_tstud_hostel_feestranstbl());
        // A second transaction alone leaves the balance read at 3500 until the balance update
        // runs.
        assertTrue(lib.get_students_hostel_fees_amount_to_be_paid());
        assertEquals("3500", glb.hostel_balance_amnt);
        assertTrue(lib.update_stud_hostel_tbl_balance());
        // The update dropped the kept reply, so the balance is read anew.
        assertTrue(lib.get_students_hostel_fees_amount_to_be_paid());
        // 4500 less the 1000 and 500 paid gives 3000.
        assertEquals("3000", glb.hostel_balance_amnt);
        assertTrue(lib.get_already_paid_amount_student_hostel_fees_table());
        assertEquals("1500", glb.hostelfeespaid);
        // The summary lists both payments in order, with a blank cheque and bank for the cash one
        // and today's date as the transaction date.
        assertTrue(lib.get_hostel_fees_transaction_summary());
        assertEquals(asList("1000", "500"), glb.fees_paid_lst);
        assertEquals(asList("Cash", "Cheque"), glb.mode_lst);
        assertEquals(asList("", "4411"), glb.checkno_lst);
        assertEquals(asList("", "SBI"), glb.bankname_lst);
        assertEquals(LocalDate.now().toString(), glb.trans_date_lst.get(1));

        payment("8", "4500", "Cash", "", "");
        // A complete payment writes the full 4500 as paid with a balance of 0.
        assertTrue(lib.insert_into_tstud_hostel_feestbl_complete_fees_payment());
        assertEquals("4500#0", row("select feespaid, balance from tstudhostelfeestbl where studid=8", 2));

        glb.fees_studid_cur = "9";
        // Student 9 has no fee row, so the read fails with code 2 and the balance from before
        // stays on glb.
        assertFalse(lib.get_students_hostel_fees_amount_to_be_paid());
        assertEquals(2, log.error_code);
        assertEquals("3000", glb.hostel_balance_amnt);
    }

    @Test
    void mess_payments_and_all_transactions_read_back() throws Exception
    {
        exec("insert into tmesstbl (fees) values (2500)");
        glb.messid_cur = "1";
        assertTrue(lib.get_total_mess_fees());
        assertEquals("2500", glb.mess_total_fees);

        payment("7", "1000", "Cash", "", "");
        assertTrue(lib.insert_into_stud_mess_feestbl_partial_fees_payment());
        assertTrue(lib.get_mess_fees_paid_id_student());
        assertTrue(lib.insert_into_tstud_mess_feestranstbl());
        payment("7", "600", "DD", "DD-77", "Canara");
        assertTrue(lib.insert_into_tstud_mess_feestranstbl());
        assertTrue(lib.update_stud_mess_tbl_balance());
        assertTrue(lib.get_students_mess_fees_amount_to_be_paid());
        // 2500 less the 1000 and 600 paid gives 900.
        assertEquals("900", glb.mess_balance_amnt);
        assertTrue(lib.get_already_paid_amount_student_mess_fees_table());
        assertEquals("1600", glb.messfeespaid);
        assertTrue(lib.get_mess_fees_transaction_summary());
        assertEquals(asList("1000", "600"), glb.fees_paid_lst);
        assertEquals(asList("", "DD-77"), glb.ddno_lst);

        payment("8", "2500", "Cash", "", "");
        assertTrue(lib.insert_into_tstud_mess_feestbl_complete_fees_payment());
        assertTrue(lib.get_mess_fees_paid_id_student());
        assertTrue(lib.insert_into_tstud_mess_feestranstbl());
        // The all-transaction read covers every student in insert order, and only the DD row has a
        // date.
        assertTrue(lib.get_mess_fees_all_transaction());
        assertEquals(asList("7", "7", "8"), glb.Studid_lst);
        assertEquals(asList("", "2024-06-03", ""), glb.dddate_lst);
        assertEquals(asList("1000", "600", "2500"), glb.fees_paid_lst);

        glb.fees_studid_cur = "9";
        // Student 9 has no mess fee row, so no id is found.
        assertFalse(lib.get_mess_fees_paid_id_student());
        assertEquals(2, log.error_code);
    }

    @Test
    void transport_payments_on_a_route_read_back() throws Exception
    {
        exec("insert into troutetbl (fees) values (1200)");
        glb.routeid_cur = "1";
        assertTrue(lib.get_total_transport_fees());
        assertEquals("1200", glb.transport_total_fees);

        payment("7", "400", "Cash", "", "");
        assertTrue(lib.insert_into_stud_transport_feestbl_partial_fees_payment());
        assertTrue(lib.get_transport_fees_paid_id_student());
        assertTrue(lib.insert_into_tstud_transport_feestranstbl());
        payment("7", "300", "Cheque", "9001", "HDFC");
        assertTrue(lib.insert_into_tstud_transport_feestranstbl());
        assertTrue(lib.update_stud_transport_tbl_balance());
        assertTrue(lib.get_students_transport_fees_amount_to_be_paid());
        // 1200 less the 400 and 300 paid gives 500.
        assertEquals("500", glb.transport_balance_amnt);
        assertTrue(lib.get_already_paid_amount_student_transport_fees_table());
        assertEquals("700", glb.transportfeespaid);
        // The two transactions sit under the stored fee row id: 400 + 300 = 700, with the cheque
        // number 9001.
        assertEquals("2#700#9001", row("select count(*), sum(feespaid), max(checkno) from tstudtransportfeestranstbl where stfid="
                + glb.stud_transport_fees_tbl_id, 3));

        payment("8", "1200", "Cash", "", "");
        assertTrue(lib.insert_into_tstud_transport_feestbl_complete_fees_payment());
        // Student 8 paid the full 1200 in one complete payment, so the balance is 0.
        assertTrue(lib.get_students_transport_fees_amount_to_be_paid());
        assertEquals("0", glb.transport_balance_amnt);

        // Route 5 does not exist, so the read fails with code 2 and the earlier total is kept.
        glb.routeid_cur = "5";
        assertFalse(lib.get_total_transport_fees());
        assertEquals(2, log.error_code);
        assertEquals("1200", glb.transport_total_fees);
    }

    @Test
    void scholarship_is_updated_and_percentages_and_fee_sums_come_per_student() throws Exception
    {
        exec("insert into tdispscholarshiptbl (studid, scholarship) values (7, 0), (8, 0)");
        // Each pass sets one student and amount, and the update writes that amount to that
        // student's row only.
        for (String[] s : new String[][] {{"7", "1500"}, {"8", "750"}})
        {
            glb.sch_stuid_cur = s[0];
            glb.scholarship_cur = s[1];
            assertTrue(lib.update_scholarsh_to_disperse_scholarship_table());
        }
        assertEquals("1500", row("select scholarship from tdispscholarshiptbl where studid=7", 1));
        assertEquals("750", row("select scholarship from tdispscholarshiptbl where studid=8", 1));

        exec("insert into tstudenttbl (studid, afps) values (7, 50), (8, 25)");
        exec("insert into tstudfeestructuretbl (studid, particulars, amount) values (7, 'Tuition', 3000), (7, 'Library', 500), (8, 'Tuition', 3000)");
        // With expected_percentage set, the call reads afps for each student, in the order of
        // sch_stud_lst.
        glb.expected_percentage = true;
        glb.sch_stud_lst = asList("7", "8");
        assertTrue(lib.get_student_admission_fee_expected_percentage_through_scholarship());
        assertEquals(asList("50", "25"), glb.expected_perc_lst);

        // Cleared, the call sums the fee structure per student, 3000 + 500 = 3500 for 7 and 3000
        // for 8, and the percentage list still holds 50 and 25.
        glb.expected_percentage = false;
        assertTrue(lib.get_student_admission_fee_expected_percentage_through_scholarship());
        assertEquals(asList("3500", "3000"), glb.toatl_fee_lst);
        assertEquals(asList("50", "25"), glb.expected_perc_lst);
    }

    @Test
    void a_scholarship_student_without_a_row_is_skipped_and_the_delimiter_restored() throws Exception
    {
        exec("insert into tstudenttbl (studid, afps) values (7, 50)");
        glb.expected_percentage = true;
        // Student 9 has no student row. The call returns false with code 2 after keeping 7's 50,
        // and adds nothing for 9.
        glb.sch_stud_lst = asList("7", "9");
        assertFalse(lib.get_student_admission_fee_expected_percentage_through_scholarship());
        assertEquals(2, log.error_code);
        assertEquals(asList("50"), glb.expected_perc_lst);
        assertEquals("\\.", log.delim);
        assertEquals("\\.", dblib.pme.delim);

        // A later read keyed table.label still finds its value.
        exec("insert into thosteltbl (fees) values (3000)");
        glb.hostelid_cur = "1";
        assertTrue(lib.get_total_hostel_fees());
        assertEquals("3000", glb.hostel_total_fees);
    }
}
