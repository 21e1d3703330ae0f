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
            case 83:
                if (glbObj.ids_only)
                {
                    glbObj.tlvStr = req("tstudfeesprofiletbl", "select sfpid \"1_sfpid\" from tstudfeesprofiletbl where studid=? order by sfpid",
                            glbObj.fees_studid_cur);
                }
                else
                {
                    glbObj.tlvStr = req("tstudfeesprofiletbl", "select profid \"4_profid\", profile \"6_profile\", proftype \"8_proftype\" from tstudfeesprofiletbl where sfpid=?",
                            glbObj.spfid_cur);
                }
                break;
            case 301:
                glbObj.tlvStr = req("tstudfeesprofiletbl", "select profid \"4_profid\", profile \"6_profile\" from tstudfeesprofiletbl where studid=? order by sfpid",
                        glbObj.fees_studid_cur);
                break;
            case 341:
                glbObj.tlvStr = req("tfeesprofiletbl", "select profile \"1_profile\" from tfeesprofiletbl where profid=?",
                        glbObj.stud_profid_cur);
                break;
            case 84:
                glbObj.tlvStr = req("pfeesreceiptparticularstbl", "select frpid \"1_frpid\", srno \"2_srno\", particulars \"3_particulars\", amount \"4_amount\" from pfeesreceiptparticularstbl order by frpid");
                break;
            case 85:
                glbObj.tlvStr = req("tstudfeestructuretbl", "insert into tstudfeestructuretbl (studid, profid, srno, particulars, amount, adjustedamount, remaining) select ?, ?, srno, particulars, amount, 0, amount from pfeesreceiptparticularstbl order by frpid",
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                break;
            case 195:
                glbObj.tlvStr = req("tstudfeestructuretbl", "select transadjid \"1_transadjid\" from tstudfeestructuretbl where studid=? and profid=? order by transadjid",
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                break;
            case 90:
                glbObj.tlvStr = req("tstudfeestructuretbl", "select srno \"2_srno\", particulars \"3_particulars\", amount \"4_amount\", adjustedamount \"5_adjustedamount\", remaining \"6_remaining\" from tstudfeestructuretbl where transadjid=?",
                        glbObj.adjtransid_cur);
                break;
            case 91:
                if (glbObj.from_feature.equals("Transport") || glbObj.from_feature.equals("Hostel"))
                {
                    glbObj.tlvStr = req("tproffeestructuretbl", "select coalesce(sum(amount),0) \"1_sum(amount)\" from tproffeestructuretbl where profid=?",
                            glbObj.stud_profid_cur);
                }
                else
                {
                    glbObj.tlvStr = req("tstudfeestructuretbl", "select coalesce(sum(amount),0) \"1_sum(amount)\" from tstudfeestructuretbl where studid=? and profid=?",
                            glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                }
                break;
            case 92:
                if (glbObj.refund)
                {
                    glbObj.tlvStr = req("tstudfeestructuretbl", "select coalesce(sum(adjustedamount),0) \"1_sum(adjustedamount)\" from tstudfeestructuretbl where studid=? and profid=?",
                            glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                }
                else
                {
                    glbObj.tlvStr = req("tstudfeestructuretbl", "select coalesce(sum(remaining),0) \"1_sum(remaining)\" from tstudfeestructuretbl where studid=? and profid=?",
                            glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                }
                break;
            case 93:
                glbObj.tlvStr = req("tstudfeestructuretbl", "select remaining \"1_remaining\", adjustedamount \"2_adjustedamount\" from tstudfeestructuretbl where transadjid=?",
                        glbObj.adjtransid_cur);
                break;
            case 94:
                glbObj.tlvStr = req("tstudfeestructuretbl", "update tstudfeestructuretbl set adjustedamount=?, remaining=0 where transadjid=?",
                        glbObj.complete_fee_trans_amount_cur, glbObj.complete_fee_trans_adjtransid_cur);
                break;
            case 101:
                // Sent by two methods that test no flag: ..._by_id_2 sets total_amount_particular
                // (amount and remaining), ..._by_id sets total_amount_paid (paid and remaining). The
                // amount is taken once and cleared, so a later ..._by_id never sends a stale one.
                if (!glbObj.total_amount_particular.isEmpty())
                {
                    glbObj.tlvStr = req("tstudfeestructuretbl", "update tstudfeestructuretbl set amount=?, remaining=? where transadjid=?",
                            glbObj.total_amount_particular, glbObj.total_remaining_amount, glbObj.particularid);
                    glbObj.total_amount_particular = "";
                }
                else
                {
                    glbObj.tlvStr = req("tstudfeestructuretbl", "update tstudfeestructuretbl set adjustedamount=?, remaining=? where transadjid=?",
                            glbObj.total_amount_paid, glbObj.total_remaining_amount, glbObj.particularid);
                }
                break;
            case 96:
                if (glbObj.from_feature.equals("Admission_Fees") || glbObj.from_feature.equals("Scholarship"))
                {
                    glbObj.tlvStr = req("tstudfeestbl", "insert into tstudfeestbl (studid, profid, totclgfees, feespaid, balance, lasttransdate) values (?, ?, ?, ?, cast(? as numeric) - cast(? as numeric), cast(current_date as varchar))",
                            glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.total_college_fees, glbObj.feespaid, glbObj.total_college_fees, glbObj.feespaid);
                }
                else if (glbObj.from_feature.equals("Hostel") || glbObj.from_feature.equals("Transport") || glbObj.from_feature.equals("Misc"))
                {
                    glbObj.tlvStr = req("tstudotherfeestbl", "insert into tstudotherfeestbl (studid, profid, totclgfees, feespaid, balance, lasttransdate) values (?, ?, ?, ?, cast(? as numeric) - cast(? as numeric), cast(current_date as varchar))",
                            glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.total_college_fees, glbObj.feespaid, glbObj.total_college_fees, glbObj.feespaid);
                }
                else
                {
                    glbObj.tlvStr = "";
                }
                break;
            case 304:
            case 305:
                glbObj.tlvStr = req("tstudotherfeestbl", "insert into tstudotherfeestbl (studid, profid, totclgfees, feespaid, balance, lasttransdate) values (?, ?, ?, ?, cast(? as numeric) - cast(? as numeric), cast(current_date as varchar))",
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.total_college_fees, glbObj.feespaid, glbObj.total_college_fees, glbObj.feespaid);
                break;
            case 97:
                glbObj.tlvStr = req("tstudfeestbl", "select sfid \"1_sfid\" from tstudfeestbl where studid=? and profid=? order by sfid",
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                break;
            case 98:
                if (glbObj.update_interest)
                {
                    glbObj.tlvStr = req("tintrtranstbl", "update tintrtranstbl set amount=?, tilldt=? where itid=?",
                            glbObj.amount_cur, glbObj.tilldt_cur, glbObj.intid_cur);
                }
                else if (glbObj.add_intrst_entry)
                {
                    glbObj.tlvStr = req("tintrtranstbl", "insert into tintrtranstbl (studid, profid, particular, amount, fromdt, tilldt, dt) values (?, ?, ?, ?, ?, ?, cast(current_date as varchar))",
                            glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.stud_int_particular_cur, glbObj.amount_cur, glbObj.fromdt_cur, glbObj.tilldt_cur);
                }
                else if (glbObj.update_intrst_entry)
                {
                    glbObj.tlvStr = req("tintrtranstbl", "update tintrtranstbl set amount=?, tilldt=? where itid=?",
                            glbObj.amount_cur, glbObj.tilldt_cur, glbObj.intid_cur);
                }
                else if (glbObj.from_feature.equals("Admission_Fees") || glbObj.from_feature.equals("Scholarship"))
                {
                    glbObj.tlvStr = req("tstudfeestranstbl", "insert into tstudfeestranstbl (sfid, studid, profid, transdate, feespaid, mode) values (?, ?, ?, cast(current_date as varchar), ?, ?)",
                            glbObj.stud_fees_tbl_id, glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.feespaid, glbObj.mode_cur);
                }
                else if (glbObj.from_feature.equals("Hostel") || glbObj.from_feature.equals("Transport") || glbObj.from_feature.equals("Misc"))
                {
                    glbObj.tlvStr = req("tstudotherfeestranstbl", "insert into tstudotherfeestranstbl (studid, profid, transdate, feespaid, mode) values (?, ?, cast(current_date as varchar), ?, ?)",
                            glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.feespaid, glbObj.mode_cur);
                }
                else
                {
                    glbObj.tlvStr = "";
                }
                break;
            case 306:
                glbObj.tlvStr = req("tstudotherfeestranstbl", "insert into tstudotherfeestranstbl (studid, profid, transdate, feespaid, mode) values (?, ?, cast(current_date as varchar), ?, ?)",
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.feespaid, glbObj.mode_cur);
                break;
            case 99:
                glbObj.tlvStr = req("tstudfeestbl", "update tstudfeestbl set feespaid=?, balance=totclgfees - cast(? as numeric) where sfid=?",
                        glbObj.feespaid, glbObj.feespaid, glbObj.stud_fees_tbl_id);
                break;
            case 307:
                glbObj.tlvStr = req("tstudotherfeestbl", "update tstudotherfeestbl set feespaid=?, balance=totclgfees - cast(? as numeric) where studid=? and profid=?",
                        glbObj.feespaid, glbObj.feespaid, glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                break;
            case 102:
                glbObj.tlvStr = req("tstudfeestbl", "select feespaid \"1_feespaid\" from tstudfeestbl where studid=? and profid=? order by sfid",
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                break;
            case 303:
                glbObj.tlvStr = req("tstudotherfeestbl", "select feespaid \"1_feespaid\" from tstudotherfeestbl where studid=? and profid=? order by osfid",
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                break;
            case 311:
                glbObj.tlvStr = req("tstudfeestbl", "update tstudfeestbl set concession=? where sfid=?",
                        glbObj.concession_cur, glbObj.stud_fees_tbl_id);
                break;
            case 781:
                glbObj.tlvStr = req("tstudfeestbl", "update tstudfeestbl set fineconssion=?, intrconssion=? where sfid=?",
                        glbObj.fineconssion_cur, glbObj.intrconssion_cur, glbObj.stud_fees_tbl_id);
                break;
            case 749:
                glbObj.tlvStr = req("tstudfeestbl", "update tstudfeestbl set totaccess=?, remaccess=? where sfid=?",
                        glbObj.totaccess_cur, glbObj.remaccess_cur, glbObj.stud_fees_tbl_id);
                break;

            // transactions, past records, corrections, receipt numbers, advance payments

            // hostel, mess and transport fees; scholarships

            // individual student payments and the class-wise fee profile report

            // miscellaneous fees and interest

            // expenses, buyees and vendors, cash and bank book, receipts, payroll

            default:
                glbObj.tlvStr = "";
                break;
        }
    }
}
