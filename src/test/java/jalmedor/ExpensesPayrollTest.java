/*
 * Checks the expense, payee, cash book, receipt and payroll reads and writes of TGFeesLib against
 * an in-memory database that each test fills through exec. Each test sets flags and current values
 * on the shared glb object, calls a lib method, and then reads the lists or strings that call left
 * on glb. The flags choose which query a call runs, so a test flips them between calls to reach
 * each branch. Several tests also check that log.delim is back to the escaped dot afterwards, and
 * that log.error_code is 2 after a read that finds no rows and 1 in the other failure cases
 * tested.
 */
package jalmedor;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ExpensesPayrollTest extends FeesTestBase
{

    @Test
    void withdrawal_sums_come_one_per_expense_type_in_order() throws Exception
    {
        // Four rows over expense types 1 and 2 with entry types '0' and '1': the debit sums are
        // 100 + 50 = 150 for type 1 and 30 for type 2, and the one credit row gives 20 for type 2.
        exec("insert into texpnstranstbl (etid, enttype, amount) values (1, '0', 100), (1, '0', 50), (2, '0', 30), (2, '1', 20)");
        glb.get_expns_amount_sum = true;
        glb.w_entry_type = "0";
        // The sums are expected in this id order, 2 then 1 then 3, so type 3 has no rows and still
        // gets a "0" in its place instead of being skipped.
        glb.w_expnse_etid_lst = asList("2", "1", "3");
        assertTrue(lib.get_total_expense_amount_for_the_withdrawl());
        assertEquals(asList("30", "150", "0"), glb.sum_expense_lst_debit);
        // Switching the entry type to '1' fills the credit list, and the check after it shows the
        // debit list from the first call is left as it was.
        glb.w_entry_type = "1";
        assertTrue(lib.get_total_expense_amount_for_the_withdrawl());
        assertEquals(asList("20", "0", "0"), glb.sum_expense_lst_credit);
        assertEquals(asList("30", "150", "0"), glb.sum_expense_lst_debit);
        // The individual form sums only the type in et_id_cur for the current entry type: 100 + 50
        // = 150 for type 1 debits.
        glb.et_id_cur = "1";
        glb.w_entry_type = "0";
        assertTrue(lib.get_total_expense_amount_for_the_withdrawl_individual());
        assertEquals("150", glb.sum_expense_cur);
        // After these reads log.delim must be back to the escaped dot.
        assertEquals("\\.", log.delim);
    }

    @Test
    void withdrawal_totals_follow_the_first_flag_set() throws Exception
    {
        // Tags total 500 + 300 = 800, and the transaction rows total 140, of which 100 is on etid
        // 1 and 40 on etid 0.
        exec("insert into texpnstagtbl (tamount) values (500), (300)");
        exec("insert into texpnstranstbl (etid, amount) values (1, 100), (0, 40)");
        // All three flags start set. Clearing them one by one in the order get_sum_rev_amount,
        // total_tagged_amount, total_spent_tag reaches each total in turn, because the first flag
        // set picks the query.
        glb.get_sum_rev_amount = true;
        glb.total_tagged_amount = true;
        glb.total_spent_tag = true;
        assertTrue(lib.get_total_expense_amount_for_the_withdrawl());
        // The revenue sum takes both transaction rows: 100 + 40 = 140.
        assertEquals("140", glb.sum_rev_amount);
        glb.get_sum_rev_amount = false;
        assertTrue(lib.get_total_expense_amount_for_the_withdrawl());
        assertEquals("800", glb.total_tag_amount);
        glb.total_tagged_amount = false;
        assertTrue(lib.get_total_expense_amount_for_the_withdrawl());
        // The spent total leaves out the etid 0 row, giving 100 rather than 140.
        assertEquals("100", glb.spent_tag_amount);
    }

    @Test
    void buyees_vendors_payers_and_centres_are_added_and_read_back() throws Exception
    {
        // With both add flags set, one call writes the buyee Ravi and the vendor Acme. The second
        // call, with only add_buyee set, writes Sita.
        glb.add_buyee = glb.add_vendor = true;
        glb.buyname_cur = "Ravi";
        glb.vendorname_cur = "Acme";
        assertTrue(lib.add_buyee_and_vendor());
        glb.add_vendor = false;
        glb.buyname_cur = "Sita";
        assertTrue(lib.add_buyee_and_vendor());
        // The vendor from the first call reads back as the first vendor row.
        assertEquals("Acme", row("select vendorname from texpensevendortbl", 1));
        exec("insert into pinsttbl (center) values ('North'), ('South')");

        // With ids_only set, each get flag that is set fills its id list. Buyee and centre ids
        // come back in insert order.
        glb.ids_only = true;
        glb.get_buyee = glb.get_center = true;
        assertTrue(lib.get_buyee_and_vendor());
        assertEquals(asList("1", "2"), glb.buyeeid_lst);
        assertEquals(asList("1", "2"), glb.center_id_lst);
        // Clearing ids_only switches the call to names, and with get_center cleared only the buyee
        // names are read.
        glb.ids_only = false;
        glb.get_center = false;
        assertTrue(lib.get_buyee_and_vendor());
        assertEquals(asList("Ravi", "Sita"), glb.buyeename_lst);
        glb.get_buyee = false;
        // Centre names are read from the center column of pinsttbl, in insert order.
        glb.get_center = true;
        assertTrue(lib.get_buyee_and_vendor());
        assertEquals(asList("North", "South"), glb.center_name_lst);
    }

    @Test
    void id_lists_are_fetched_only_while_null_and_names_come_from_the_cache() throws Exception
    {
        // No payer exists yet, so the read fails with code 2 and payerid_lst stays null, which
        // lets a later call fetch it.
        glb.ids_only = glb.get_payer = true;
        assertFalse(lib.get_buyee_and_vendor());
        assertEquals(2, log.error_code);
        assertNull(glb.payerid_lst);
        glb.add_payer = true;
        glb.payername_cur = "Trust";
        assertTrue(lib.add_buyee_and_vendor());
        assertTrue(lib.get_buyee_and_vendor());
        assertEquals(asList("1"), glb.payerid_lst);
        // A second payer, Board, is added, yet the id list stays at just "1". The list was already
        // non-null, so it is not fetched again.
        glb.payername_cur = "Board";
        assertTrue(lib.add_buyee_and_vendor());
        assertTrue(lib.get_buyee_and_vendor());
        assertEquals(asList("1"), glb.payerid_lst);

        // The names follow the held id list, so only Trust comes back. The rename made after the
        // first names read is not seen by the second, because the names come from the cache.
        glb.ids_only = false;
        assertTrue(lib.get_buyee_and_vendor());
        exec("update tinstpayertbl set payername='Renamed'");
        assertTrue(lib.get_buyee_and_vendor());
        assertEquals(asList("Trust"), glb.payername_lst);
    }

    @Test
    void cash_book_and_bank_book_by_particular() throws Exception
    {
        // Two cash fee rows, one with the mode 'cash' and one with 'Cash', plus one cheque row
        // with its bank details.
        exec("insert into tstudfeestranstbl (transdate, remark, feespaid, enttype, mode, bankname, accountno, usrid, secdesc) values "
                + "('2024-01-02', 'term', 900, '1', 'cash', '', '', 3, 'A'), ('2024-01-01', 'bus', 400, '1', 'Cash', '', '', 4, 'B'), "
                + "('2024-01-03', 'lab', 700, '1', 'cheque', 'SBI', '77', 5, 'C')");
        exec("insert into texpnstranstbl (tdysdate, description, amount, enttype, buyname, vendorname, mode, bankname, accountno) values "
                + "('2024-02-01', 'chalk', 60, '0', 'Ravi', 'Acme', 'Cash', '', ''), ('2024-02-02', 'desks', 5000, '0', 'Sita', 'Wood', 'neft', 'HDFC', '88')");
        exec("insert into tdepositetbl (tdysdate, description, amount, center, enttype, cby, payername, status, mode, bankname, accountno, ifsccode, "
                + "fbankname, faccountno, fifsccode, tbankname, taccountno, tifsccode) values "
                + "('2024-03-01', 'to bank', 1000, 'North', '1', 'clerk', 'Trust', 'done', 'transfer', 'SBI', '77', 'S1', 'SBI', '77', 'S1', 'HDFC', '88', 'H1'), "
                + "('2024-03-02', 'petty', 200, 'South', '0', 'clerk', 'Board', 'open', 'CASH', '', '', '', '', '', '', '', '', '')");
        // In cash book mode, admfee reads the fee transactions. Both cash rows come back whatever
        // the case of the mode, ordered by date, so the 1 January row of 400 comes first.
        glb.particular = "admfee";
        glb.cash_book_report = true;
        assertTrue(lib.get_cashbook_and_bank_book_entries());
        assertEquals(asList("2024-01-01", "2024-01-02"), glb.trns_date_lst);
        assertEquals(asList("400", "900"), glb.amnt_lst);
        assertEquals(asList("4", "3"), glb.rep_usrid_lst);
        // In bank book mode only the non-cash row is returned, with its remark, mode, bank and
        // user.
        glb.cash_book_report = false;
        assertTrue(lib.get_cashbook_and_bank_book_entries());
        assertEquals(asList("lab"), glb.remark_lst);
        assertEquals(asList("cheque"), glb.mode_lst);
        assertEquals(asList("SBI"), glb.rep_bank_lst);
        assertEquals(asList("5"), glb.rep_usrid_lst);

        // indrctexpns reads the expense transactions. The bank book holds the neft row with its
        // buyee and account number.
        glb.particular = "indrctexpns";
        assertTrue(lib.get_cashbook_and_bank_book_entries());
        assertEquals(asList("desks"), glb.remark_lst);
        assertEquals(asList("Sita"), glb.rep_buyee_lst);
        assertEquals(asList("neft"), glb.mode_lst);
        assertEquals(asList("88"), glb.rep_accnt_lst);
        // In the expense cash book the mode list comes back empty rather than holding the neft
        // value from the previous call.
        glb.cash_book_report = true;
        assertTrue(lib.get_cashbook_and_bank_book_entries());
        assertEquals(asList("60"), glb.amnt_lst);
        assertEquals(asList("Acme"), glb.rep_vendor_lst);
        assertTrue(glb.mode_lst.isEmpty());

        // cashtransfer reads the deposit table. The cash book gives the CASH row of South with its
        // status, and the bank book gives the transfer row with its own, from and to bank details.
        glb.particular = "cashtransfer";
        assertTrue(lib.get_cashbook_and_bank_book_entries());
        assertEquals(asList("South"), glb.center_lst);
        assertEquals(asList("open"), glb.dep_status_lst);
        glb.cash_book_report = false;
        assertTrue(lib.get_cashbook_and_bank_book_entries());
        assertEquals(asList("1000"), glb.amnt_lst);
        assertEquals(asList("S1"), glb.rep_ifsc_lst);
        assertEquals(asList("SBI"), glb.fbank_name_lst);
        assertEquals(asList("H1"), glb.tifsc_lst);
        assertEquals("\\.", log.delim);
    }

    @Test
    void a_book_without_rows_or_with_an_unknown_particular_ends_false() throws Exception
    {
        // With no fee rows the admfee read fails with code 2. A particular the call does not
        // handle, such as salary, fails with code 1. Both cases leave the delimiter restored.
        glb.particular = "admfee";
        glb.cash_book_report = true;
        assertFalse(lib.get_cashbook_and_bank_book_entries());
        assertEquals(2, log.error_code);
        glb.particular = "salary";
        assertFalse(lib.get_cashbook_and_bank_book_entries());
        assertEquals(1, log.error_code);
        assertEquals("\\.", log.delim);
    }

    @Test
    void receipts_tags_and_their_sums_per_receipt() throws Exception
    {
        // Two deposits with three tags: receipt 1 has 300 + 100 = 400 in tags and receipt 2 has
        // 50.
        exec("insert into tdepositetbl (amount, description, mode, tdysdate, payername, status) values (1000, 'fees', 'cash', '2024-03-01', 'Trust', 'done'), "
                + "(250, 'rent', 'neft', '2024-03-02', 'Board', 'open')");
        exec("insert into texpnstagtbl (tamount, tdate, tvia, purpose, rcptid) values (300, '2024-03-05', 'cheque', 'books', 1), "
                + "(100, '2024-03-06', 'cash', 'fuel', 1), (50, '2024-03-07', 'cash', 'tea', 2)");
        // With neither tag flag set, the call lists the receipts from the deposit table in id
        // order, with amount, payer and status.
        assertTrue(lib.get_treceipttbl_details());
        assertEquals(asList("1", "2"), glb.rcptid_list);
        assertEquals(asList("1000", "250"), glb.feespaid_list);
        assertEquals(asList("Trust", "Board"), glb.payername_list);
        assertEquals(asList("done", "open"), glb.c_stat_lst);

        // get_sum_tags adds one tag sum per receipt, in the order of the receipt list.
        glb.get_sum_tags = true;
        assertTrue(lib.get_treceipttbl_details());
        assertEquals(asList("400", "50"), glb.sum_tags_lst);

        // get_all_tags, set while get_sum_tags is still set, lists every tag row with its id,
        // amount and purpose.
        glb.get_all_tags = true;
        assertTrue(lib.get_treceipttbl_details());
        assertEquals(asList("1", "2", "3"), glb.etid_list);
        assertEquals(asList("300", "100", "50"), glb.et_amount_lst);
        assertEquals(asList("books", "fuel", "tea"), glb.et_purpose_lst);
    }

    @Test
    void receipts_are_inserted_to_confirm_and_plain() throws Exception
    {
        // The confirm insert writes rcptid_cur as dpid, feespaid as amount and toconfirm as
        // status. As the first row of trecipettbl it gets rcptid 1.
        glb.rcptid_cur = "2";
        glb.feespaid = "250";
        assertTrue(lib.insert_into_treceipttbl_to_confirm());
        assertEquals("\\.", log.delim);
        assertEquals("2#250#toconfirm", row("select dpid, amount, status from trecipettbl where rcptid=1", 3));
        glb.rcptid_cur = "1";
        glb.feespaid = "1000";
        // The plain insert leaves the status empty, so the joined row ends with an empty column.
        assertTrue(lib.insert_into_treceipttbl());
        assertEquals("1#1000#", row("select dpid, amount, status from trecipettbl where rcptid=2", 3));
        // A non-numeric amount makes the confirm insert fail, and the delimiter is still put back.
        glb.feespaid = "lots";
        assertFalse(lib.insert_into_treceipttbl_to_confirm());
        assertEquals("\\.", log.delim);
    }

    /**
     * Sets all thirteen payroll values on glb. Only basic-DA, PF and bonus vary between calls; the
     * other ten are fixed.
     */
    void payroll(String basicda, String pf, String bonus)
    {
        glb.basicda_cur = basicda;
        glb.hra_cur = "20";
        glb.ca_cur = "5";
        glb.ma_cur = "2.5";
        glb.pf_cur = pf;
        glb.esi_cur = "1.75";
        glb.pt_cur = "200";
        glb.lwf_cur = "10";
        glb.secdep_cur = "500";
        glb.epf_cur = "13";
        glb.eesi_cur = "4.75";
        glb.gratuity_cur = "4.81";
        glb.bonus_cur = bonus;
    }

    @Test
    void payroll_written_is_read_back_for_each_flag_set() throws Exception
    {
        // Two payrolls are written, and the read returns the values of the second, 45, 11 and 8.
        payroll("50", "12", "8.33");
        assertTrue(lib.insert_op_payroll());
        payroll("45", "11", "8");
        assertTrue(lib.insert_op_payroll());
        assertEquals("\\.", log.delim);
        // The values are blanked before each read so the asserts show only what the read filled.
        payroll("", "", "");
        glb.get_std_ctc_dist = glb.get_empl_ded = glb.get_emplr_ded = true;
        assertTrue(lib.select_op_payroll());
        assertEquals(asList("45", "20", "5", "2.5"), asList(glb.basicda_cur, glb.hra_cur, glb.ca_cur, glb.ma_cur));
        assertEquals(asList("11", "1.75", "200", "10", "500"), asList(glb.pf_cur, glb.esi_cur, glb.pt_cur, glb.lwf_cur, glb.secdep_cur));
        assertEquals(asList("13", "4.75", "4.81", "8"), asList(glb.epf_cur, glb.eesi_cur, glb.gratuity_cur, glb.bonus_cur));
        assertEquals("\\.", log.delim);

        // With only get_empl_ded left set, the employee deductions such as PF are filled, while
        // the CTC split and the employer values stay blank.
        payroll("", "", "");
        glb.get_std_ctc_dist = glb.get_emplr_ded = false;
        assertTrue(lib.select_op_payroll());
        assertEquals("11", glb.pf_cur);
        assertEquals("", glb.basicda_cur);
        assertEquals("", glb.bonus_cur);
    }

    @Test
    void payroll_without_rows_or_with_a_bad_value_fails_and_resets_the_delimiter() throws Exception
    {
        // Reading with no payroll row fails with code 2.
        glb.get_std_ctc_dist = true;
        assertFalse(lib.select_op_payroll());
        assertEquals(2, log.error_code);
        assertEquals("\\.", log.delim);
        // An empty basic-DA makes the insert fail with code 1 and no row is written.
        payroll("", "12", "8");
        assertFalse(lib.insert_op_payroll());
        assertEquals(1, log.error_code);
        assertEquals("\\.", log.delim);
        assertEquals("0", row("select count(*) from tstdempdeducttbl", 1));
    }
}
