/*
 * Tests the student fee transaction lists, corrections, receipt number and advance payment handled
 * by lib, with rows inserted through exec and checked through glb lists or the '#'-joined results
 * of row. Transaction reads take two steps: one call collects the transaction ids of a fee row,
 * then the summary reads each id and files it into paid, refund, concession, savings or other
 * lists by its mode. The trans and fee_row helpers build SQL from their arguments, so the ids the
 * tests rely on are the serial ids the inserts receive in order.
 */
package jalmedor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class TransactionsTest extends FeesTestBase
{

    void trans(String sfid, String paid, String mode, String lentry, String deduct)
    {
        // Every transaction is dated 2026-06-01 with bank SBI and remark r. The arguments are
        // pasted into the SQL as given, so numeric ones must be plain numbers and mode must not
        // contain a quote.
        exec("insert into tstudfeestranstbl (sfid, transdate, feespaid, mode, bankname, remark, lentry, deduct) values ("
                + sfid + ", '2026-06-01', " + paid + ", '" + mode + "', 'SBI', 'r', " + lentry + ", " + deduct + ")");
    }

    void fee_row(String studid, String profid, String total, String paid, String balance)
    {
        // Each row gets status open and section A; sfid follows insert order, so the first fee_row
        // in a test is sfid 1.
        exec("insert into tstudfeestbl (studid, profid, totclgfees, feespaid, balance, status, secdesc) values ("
                + studid + ", " + profid + ", " + total + ", " + paid + ", " + balance + ", 'open', 'A')");
    }

    @Test
    void transaction_summary_sorts_each_transaction_by_its_mode() throws Exception
    {
        // Ids 1 to 7 follow insert order, and id 3 belongs to fee row 2, so it must not appear in
        // fee row 1's lists.
        trans("1", "3000", "Cash", "11", "5");
        trans("1", "200", "Paid Fee Refund", "0", "0");
        trans("2", "999", "Cash", "0", "0");
        trans("1", "500", "Concession", "0", "0");
        trans("1", "100", "Fine Add", "0", "0");
        trans("1", "700", "Cheque", "12", "0");
        trans("1", "50", "Excess Amount Refund(Concession)", "0", "0");
        glb.stud_fees_tbl_id = "1";
        assertTrue(lib.get_all_fees_transaction_ids_from_server());
        assertEquals(Arrays.asList("1", "2", "4", "5", "6", "7"), glb.sftransid_lst);
        assertTrue(lib.get_transaction_summary());
        // Cash and Cheque count as paid, together with their ledger and deduct entries. Both
        // refund modes go to the refund lists, Concession gets its own list, and Fine Add lands in
        // the other lists, which also keep the bank name.
        assertEquals(Arrays.asList("1", "6"), glb.paid_sftransid_lst);
        assertEquals(Arrays.asList("3000", "700"), glb.paid_fees_paid_lst);
        assertEquals(Arrays.asList("Cash", "Cheque"), glb.paid_mode_lst);
        assertEquals(Arrays.asList("11", "12"), glb.ledger_enrty_lst);
        assertEquals(Arrays.asList("5", "0"), glb.deduct_entry_lst);
        assertEquals(Arrays.asList("2", "7"), glb.refund_sftransid_lst);
        assertEquals(Arrays.asList("200", "50"), glb.refund_fees_paid_lst);
        assertEquals(Arrays.asList("4"), glb.con_sftransid_lst);
        assertEquals(Arrays.asList("5"), glb.other_sftransid_lst);
        assertEquals(Arrays.asList("SBI"), glb.other_bankname_lst);
        // No adjustment or savings mode was inserted, so both of those lists stay empty.
        assertEquals(0, glb.adj_sftransid_lst.size() + glb.saving_sftransid_lst.size());
    }

    @Test
    void transaction_summary_skips_a_missing_id_and_returns_the_last_outcome() throws Exception
    {
        glb.stud_fees_tbl_id = "1";
        // Before any transaction exists, the id lookup fails with code 2.
        assertFalse(lib.get_all_fees_transaction_ids_from_server());
        assertEquals(2, log.error_code);
        trans("1", "3000", "Cash", "0", "0");
        trans("1", "400", "Savings", "0", "0");
        glb.finance_multiuser_mode = true;
        // Id 9 does not exist and is skipped, while id 2 with mode Savings still reaches the
        // savings list. The call answers true because the last id was read.
        glb.sftransid_lst = Arrays.asList("1", "9", "2");
        assertTrue(lib.get_transaction_summary());
        assertEquals(Arrays.asList("1"), glb.paid_sftransid_lst);
        assertEquals(Arrays.asList("2"), glb.saving_sftransid_lst);
        glb.sftransid_lst = Arrays.asList("1", "9");
        // Ending the list on the missing id makes the call answer false, and the lists are rebuilt
        // for this call, so savings is empty again.
        assertFalse(lib.get_transaction_summary());
        assertEquals(Arrays.asList("1"), glb.paid_sftransid_lst);
        assertEquals(0, glb.saving_sftransid_lst.size());
    }

    @Test
    void other_fee_transaction_summary_lists_each_transaction_of_the_fee_row() throws Exception
    {
        exec("insert into tstudotherfeestranstbl (osfid, transdate, feespaid, mode, chalanno) values (4, '2026-06-02', 1500, 'Cash', 'C1')");
        exec("insert into tstudotherfeestranstbl (osfid, transdate, feespaid, mode, chalanno) values (5, '2026-06-02', 99, 'Cash', 'C2')");
        exec("insert into tstudotherfeestranstbl (osfid, transdate, feespaid, mode, ddno) values (4, '2026-06-03', 800, 'DD', 'D7')");
        glb.osfid_cur = "4";
        assertTrue(lib.get_all_other_fees_transaction_ids_from_server());
        // Only the rows of osfid 4 are listed, ids 1 and 3; id 2 belongs to osfid 5.
        assertEquals(Arrays.asList("1", "3"), glb.osftransid_lst);
        assertTrue(lib.get_other_fees_transaction_summary());
        assertEquals(Arrays.asList("1500", "800"), glb.fees_paid_lst);
        assertEquals(Arrays.asList("Cash", "DD"), glb.mode_lst);
        // A column not given in the insert reads back as an empty string, as ddno of the Cash row
        // and chalanno of the DD row show.
        assertEquals(Arrays.asList("", "D7"), glb.ddno_lst);
        assertEquals(Arrays.asList("C1", ""), glb.chalanno_lst);
        assertEquals(Arrays.asList("2026-06-02", "2026-06-03"), glb.trans_date_lst);
    }

    @Test
    void past_records_list_the_ids_then_one_row_per_id() throws Exception
    {
        glb.fees_studid_cur = "7";
        glb.ids_only = true;
        // There are no fee rows yet, so the id pass fails with code 2.
        assertFalse(lib.get_past_admission_fees_records_of_student());
        assertEquals(2, log.error_code);
        fee_row("7", "1", "5000", "5000", "0");
        fee_row("8", "1", "6000", "0", "6000");
        fee_row("7", "2", "800", "600", "200");
        assertTrue(lib.get_past_admission_fees_records_of_student());
        // Only student 7's rows, sfid 1 and 3, are listed; student 8's row 2 is skipped.
        assertEquals(Arrays.asList("1", "3"), glb.past_fees_transid_lst);
        glb.ids_only = false;
        assertTrue(lib.get_past_admission_fees_records_of_student());
        assertEquals(Arrays.asList("7", "7"), glb.past_studid_lst);
        assertEquals(Arrays.asList("1", "2"), glb.past_profid_lst_details_present);
        assertEquals(Arrays.asList("5000", "800"), glb.past_collegefees_lst);
        assertEquals(Arrays.asList("5000", "600"), glb.past_feespaid_lst);
        assertEquals(Arrays.asList("0", "200"), glb.past_balance_lst);
        assertEquals(Arrays.asList("A", "A"), glb.past_sedesc_lst);
        // The interest-concession list still gets one entry per row, though no value was inserted
        // for it.
        assertEquals(2, glb.past_intr_concession_lst.size());
    }

    @Test
    void corrections_change_the_fee_row_and_its_transactions() throws Exception
    {
        fee_row("7", "1", "5000", "3700", "1300");
        fee_row("7", "2", "800", "0", "800");
        trans("1", "3000", "Cash", "0", "0");
        trans("1", "700", "Cash", "0", "0");
        glb.stud_fees_tbl_id = "1";
        glb.sftransid_cur = "1";
        // feespaid and balance_cur are the new totals of fee row 1, and feespaid_cur is the new
        // amount of transaction sftransid_cur, which turns 3000 into 2800.
        glb.feespaid = "3500";
        glb.balance_cur = "1500";
        glb.feespaid_cur = "2800";
        assertTrue(lib.update_correction_in_feestbl_and_feestranstbl());
        assertEquals("3500#1500", row("select feespaid, balance from tstudfeestbl where sfid=1", 2));
        assertEquals("2800", row("select feespaid from tstudfeestranstbl where sftransid=1", 1));
        glb.sftransid_lst = Arrays.asList("2");
        // Reading transaction 2 before it is updated checks that the later summary shows the new
        // Cheque details, not this earlier reply.
        assertTrue(lib.get_transaction_summary());
        glb.sftransid_cur = "2";
        glb.transdate_cur = "2026-07-01";
        glb.mode_cur = "Cheque";
        glb.checkno_cur = "4711";
        glb.bankname_cur = "HDFC";
        glb.remark_cur = "fixed";
        // Changes the date, mode, cheque number, bank and remark of transaction 2, but its amount
        // stays 700.
        assertTrue(lib.update_transaction_details());
        assertEquals("2026-07-01#Cheque#4711#HDFC#fixed#700",
                row("select transdate, mode, checkno, bankname, remark, feespaid from tstudfeestranstbl where sftransid=2", 6));
        assertTrue(lib.get_transaction_summary());
        assertEquals(Arrays.asList("Cheque"), glb.paid_mode_lst);
        assertEquals(Arrays.asList("4711"), glb.paid_checkno_lst);
        assertEquals(Arrays.asList("HDFC"), glb.paid_bankname_lst);
        glb.feespaid = "2800";
        glb.balance_cur = "2200";
        // Transaction 2 is deleted while fee row 1 becomes paid 2800 and balance 2200 (5000 -
        // 2800), leaving only transaction 1.
        assertTrue(lib.update_details_and_delete_transaction());
        assertEquals("2800#2200", row("select feespaid, balance from tstudfeestbl where sfid=1", 2));
        assertEquals("1#1", row("select count(*), min(sftransid) from tstudfeestranstbl", 2));
        glb.fees_studid_cur = "7";
        glb.stud_profid_cur = "2";
        // Removes student 7's fee row for profile 2 and keeps the row for profile 1.
        assertTrue(lib.delete_fees_details_for_indv_student());
        assertEquals("1#1", row("select count(*), min(profid) from tstudfeestbl", 2));
    }

    @Test
    void receipt_number_starts_at_zero_and_reads_back_each_update() throws Exception
    {
        glb.challan_reciept_no_cur = "12";
        // With no receipt row the read fails with code 2 and resets the current number to "0".
        assertFalse(lib.get_current_reciept_no());
        assertEquals(2, log.error_code);
        assertEquals("0", glb.challan_reciept_no_cur);
        for (String no : new String[] {"1", "2"})
        {
            glb.challan_reciept_no_cur = no;
            // Each update is read back, and the count below shows that updates keep a single row
            // instead of adding one per call.
            assertTrue(lib.update_currene_reciept_no());
            glb.challan_reciept_no_cur = "";
            assertTrue(lib.get_current_reciept_no());
            assertEquals(no, glb.challan_reciept_no_cur);
        }
        assertEquals("1", row("select count(*) from tinstchallannotbl", 1));
    }

    @Test
    void advance_payment_is_set_per_student_and_read_as_its_sum() throws Exception
    {
        // The students get ids 1 and 2 by insert order.
        exec("insert into tstudenttbl (advpay) values (0)");
        exec("insert into tstudenttbl (advpay) values (900)");
        glb.fees_studid_cur = "1";
        // Student 1's advance of 0 reads as "0" and after the update as "2500"; student 2's 900
        // must stay out of both the sum and the update.
        assertTrue(lib.get_advance_payment());
        assertEquals("0", glb.total_adv_payment);
        glb.advpay_cur = "2500";
        assertTrue(lib.update_advance_amount());
        assertTrue(lib.get_advance_payment());
        assertEquals("2500", glb.total_adv_payment);
        assertEquals("900", row("select advpay from tstudenttbl where studid=2", 1));
    }
}
