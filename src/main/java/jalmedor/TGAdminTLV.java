package jalmedor;

/*
 * Builds the request of every code TGFeesLib sends into glbObj.tlvStr: items of the form
 * tag + length + ':' + value, with T the table that labels the reply, Q one SQL statement with
 * a ? for every value and P one value per ?, in order (N0: for a null value). Requests that need
 * several tables in one reply are joined by '~'.
 */
public class TGAdminTLV
{

    public TGAdminGlobal glbObj = null;

    private String req(String table, String sql, Object... params)
    {
        StringBuilder sb = new StringBuilder();
        sb.append('T').append(table.length()).append(':').append(table);
        sb.append('Q').append(sql.length()).append(':').append(sql);
        for (Object p : params)
        {
            if (p == null)
            {
                sb.append("N0:");
            }
            else
            {
                String v = p.toString();
                sb.append('P').append(v.length()).append(':').append(v);
            }
        }
        return sb.toString();
    }

    public void setTlv(int code)
    {
        glbObj.req_type = code;
        switch (code)
        {
            // admission fees: a student's fee row per profile
            case 36:
                glbObj.tlvStr = req("tstudfeestbl", "select sfid \"1_sfid\", lasttransdate \"2_lasttransdate\", totclgfees \"3_totclgfees\", feespaid \"4_feespaid\", balance \"5_balance\", status \"6_status\", concession \"9d_concession\", refund \"9i_refund\", totaccess \"9j_totaccess\", remaccess \"9k_remaccess\", dispaccess \"9l_dispaccess\", totfine \"9m_totfine\", paidfine \"9n_paidfine\", remfine \"9o_remfine\", totintr \"9p_totintr\", paidintr \"9q_paidintr\", remintr \"9r_remintr\", fineconssion \"9s_fineconssion\", intrconssion \"9t_intrconssion\" from tstudfeestbl where studid=? and profid=? order by sfid",
                        glbObj.fees_studid_cur, glbObj.profid_det_present_cur);
                break;
            case 95:
                glbObj.tlvStr = req("tstudfeestbl", "insert into tstudfeestbl (studid, profid, totclgfees, feespaid, balance, lasttransdate) values (?, ?, ?, ?, cast(? as numeric) - cast(? as numeric), cast(current_date as varchar))",
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.total_college_fees, glbObj.feespaid, glbObj.total_college_fees, glbObj.feespaid);
                break;
            // admission and other fees: profiles, fee structure, payments, balances, concessions

            // transactions, past records, corrections, receipt numbers, advance payments

            // hostel, mess and transport fees; scholarships

            // individual student payments and the class-wise fee profile report
            case 750:
                glbObj.tlvStr = req("tstudfeestructuretbl", "select distinct profid \"1_distinct(profid)\" from tstudfeestructuretbl where studid=? order by profid",
                        glbObj.fees_studid_cur);
                break;
            case 751:
                glbObj.tlvStr = req("tstudfeestbl", "select sfid \"9a_sfid\", studid \"2_studid\", classid \"3_classid\", secdesc \"4_secdesc\", rollno \"5_rollno\", balance \"6_balance\", feespaid \"7_feespaid\", totclgfees \"8_totclgfees\", profid \"9_profid\", concession \"9e_concession\", refund \"9i_refund\", totaccess \"9j_totaccess\", remaccess \"9k_remaccess\", dispaccess \"9l_dispaccess\", totfine \"9m_totfine\", paidfine \"9n_paidfine\", remfine \"9o_remfine\", totintr \"9p_totintr\", remintr \"9q_remintr\", paidintr \"9r_paidintr\" from tstudfeestbl where studid=? and profid=? order by sfid",
                        glbObj.fees_studid_cur, glbObj.profid_payment_indv_stud);
                break;
            case 752:
                glbObj.tlvStr = req("tstudfeestructuretbl", "select coalesce(sum(amount),0) \"1_sum(amount)\", coalesce(sum(adjustedamount),0) \"2_sum(adjustedamount)\", coalesce(sum(remaining),0) \"3_sum(remaining)\" from tstudfeestructuretbl where studid=? and profid=?",
                        glbObj.fees_studid_cur, glbObj.stud_adm_profid);
                break;
            case 341:
                glbObj.tlvStr = req("tfeesprofiletbl", "select profile \"1_profile\" from tfeesprofiletbl where profid=?",
                        glbObj.stud_profid_cur);
                break;
            case 789:
                glbObj.tlvStr = req("tstudfeestructuretbl", "select distinct profid \"1_distinct(profid)\" from tstudfeestructuretbl where classid=? order by profid",
                        glbObj.classid_rep_cur)
                        + "~" + req("tfeesprofiletbl", "select profile \"1_profile\" from tfeesprofiletbl where profid=nullif(?, '')",
                        glbObj.profid_cur_rep)
                        + "~" + req("tstudfeestbl", "select coalesce(sum(concession),0) \"1_concession\" from tstudfeestbl where classid=? and profid=nullif(?, '')",
                        glbObj.classid_rep_cur, glbObj.profid_cur_rep);
                break;
            case 591:
                glbObj.tlvStr = req("pclasstbl", "select classname \"1_classname\" from pclasstbl where classid=?",
                        glbObj.classid_cur_prof);
                break;

            // miscellaneous fees and interest

            // expenses, buyees and vendors, cash and bank book, receipts, payroll

            default:
                glbObj.tlvStr = "";
                break;
        }
    }
}
