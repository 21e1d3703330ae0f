/*
 * Tests that fee payments are written to tstudfeestbl and read back as one entry per fee profile,
 * for student 7. The helpers put their inputs in glb fields, which the library calls read, and the
 * tests check the glb lists those calls fill. Each details call replaces the lists rather than
 * adding to them. In single-user mode a read repeats its earlier result until the library writes
 * again, while in multi-user mode a change made straight to the table shows on the next read.
 */
package jalmedor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class AdmissionFeesTest extends FeesTestBase
{

    /**
     * Writes a complete-payment row whose balance is expected to be total minus paid, so 800 and
     * 600 give a balance of 200.
     */
    boolean pay(String profid, String total, String paid) throws Exception
    {
        glb.fees_studid_cur = "7";
        glb.stud_profid_cur = profid;
        glb.total_college_fees = total;
        glb.feespaid = paid;
        return lib.insert_into_tstudfeestbl_complete_fees_payment();
    }

    boolean details(String... profids) throws Exception
    {
        glb.fees_studid_cur = "7";
        // The cast makes asList return a List<Object> of the ids instead of a List<String>.
        glb.profid_lst_details_present = Arrays.asList((Object[]) profids);
        return lib.get_student_fees_details();
    }

    @Test
    void full_payment_is_recorded_in_single_and_multi_user_mode() throws Exception
    {
        assertTrue(pay("1", "5000", "5000"));
        // Switching mode part way through shows that writes land in the table in both modes.
        glb.finance_multiuser_mode = true;
        assertTrue(pay("2", "800", "600"));
        assertEquals("1#5000#5000#0", row("select profid, totclgfees, feespaid, balance from tstudfeestbl where studid=7 and profid=1", 4));
        assertEquals("2#800#600#200", row("select profid, totclgfees, feespaid, balance from tstudfeestbl where studid=7 and profid=2", 4));
    }

    @Test
    void details_fill_every_list_once_per_profile() throws Exception
    {
        pay("1", "5000", "5000");
        pay("2", "800", "600");
        assertTrue(details("1", "2"));
        assertEquals(Arrays.asList("5000", "800"), glb.collegefees_lst);
        assertEquals(Arrays.asList("5000", "600"), glb.feespaid_lst);
        assertEquals(Arrays.asList("0", "200"), glb.balance_lst);
        // Every list, not only the three checked above, must get exactly one entry per profile so
        // that index i refers to the same profile in all of them.
        List[] all = {glb.fees_transid_lst, glb.transition_date_lst, glb.collegefees_lst, glb.feespaid_lst, glb.balance_lst,
            glb.fees_status_lst, glb.concession_amount_cur_lst, glb.refund_amount_lst, glb.rem_access_amount_lst,
            glb.tot_access_amount_status_lst, glb.disperse_access_amount_status_lst, glb.tot_fine_lst, glb.rem_fine_lst,
            glb.paid_fine_lst, glb.tot_intr_lst, glb.rem_intr_lst, glb.paid_intr_lst, glb.fine_concession_lst, glb.intr_concession_lst};
        for (List l : all)
        {
            assertEquals(2, l.size());
        }
    }

    @Test
    void a_profile_without_a_row_ends_false_and_adds_nothing() throws Exception
    {
        pay("1", "5000", "5000");
        // Profile 9 has no row, so the call fails with error code 2 and adds nothing for it; only
        // profile 1's entry remains.
        assertFalse(details("1", "9"));
        assertEquals(2, log.error_code);
        assertEquals(Arrays.asList("5000"), glb.collegefees_lst);
        assertEquals(1, glb.intr_concession_lst.size());
    }

    @Test
    void single_user_reads_come_from_the_cache_until_a_write() throws Exception
    {
        pay("1", "5000", "4000");
        assertTrue(details("1"));
        // The update goes straight to the database, so the cached single-user result still shows
        // 4000.
        exec("update tstudfeestbl set feespaid=4500 where studid=7");
        assertTrue(details("1"));
        assertEquals(Arrays.asList("4000"), glb.feespaid_lst);
        // A write through the library clears that cached result, so the next read sees the 4500
        // set directly.
        pay("2", "800", "800");
        assertTrue(details("1"));
        assertEquals(Arrays.asList("4500"), glb.feespaid_lst);
    }

    @Test
    void multi_user_reads_always_go_to_the_server() throws Exception
    {
        glb.finance_multiuser_mode = true;
        pay("1", "5000", "4000");
        assertTrue(details("1"));
        exec("update tstudfeestbl set feespaid=4500 where studid=7");
        assertTrue(details("1"));
        assertEquals(Arrays.asList("4500"), glb.feespaid_lst);
    }
}
