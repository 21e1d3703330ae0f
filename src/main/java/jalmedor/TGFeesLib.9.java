package jalmedor;

import academicdblibdesktop.AcademicDBLibDesktop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import trueguidelibrary.TrueGuideLibrary;

public class TGFeesLib {

    public TGAdminGlobal glbObj = null;
    public TGAdminTLV tlvObj = null;
    public TrueGuideLibrary log = null;
    public AcademicDBLibDesktop dblib = null;
    public String filepath = "", htmlPath = "";

    private void get_generic_data_ex(boolean rem, String loadType) {
        String tlvStr = "", tlvStr2 = "";
        glbObj.req_type = 709;

        if (loadType.equalsIgnoreCase("GET_STUD_PROFILES") || loadType.isEmpty()) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

        if (loadType.equalsIgnoreCase("GET_TRANS")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

        if (loadType.equalsIgnoreCase("GET_STUD_FEES_PROFILES")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;
        }
        if (loadType.equalsIgnoreCase("GET_FEE_PARTICULARS")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }
        if (loadType.equalsIgnoreCase("GET_INCM_HEADS")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

        if (loadType.equalsIgnoreCase("GET_JORNAL_TRANS")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

        if (loadType.equalsIgnoreCase("GET_FINE_PRTCLR_DETAILS")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }
        if (loadType.equalsIgnoreCase("GET_LAST_INTR_DATE")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

        if (loadType.equalsIgnoreCase("GET_DISTRBTION")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

        if (loadType.equalsIgnoreCase("GET_STUDENT_LEDGER")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

        if (loadType.equalsIgnoreCase("GET_CLASSES")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }

          if (loadType.equalsIgnoreCase("GET_PROF_DEMAND_SUM")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }
      if (loadType.equalsIgnoreCase("GET_PROF_CR_DR_SUM")) {
            System.out.println("this.glbObj.tlvStr=" + glbObj.tlvStr);
            tlvStr = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;

        }
        
        System.out.println(">>>>tlvStr=" + tlvStr);
        tlvObj.glbObj.tlvStr = tlvStr;
        log.skip_parsing = false;
        tlvObj.glbObj.req_type = glbObj.req_type;
        log.delim = dblib.pme.delim = "\\^";
        try {
            do_all_network();
            System.out.println("rcv=" + log.rcv_buff);
        } catch (IOException ex) {
            Logger.getLogger(TGAdminLib.class.getName()).log(Level.SEVERE, null, ex);
        }

        if (log.error_code != 0) {
            log.delim = dblib.pme.delim = "\\.";
            return;
        }

        int rec_len = 0;
        List l1 = log.GetValuesFromTbl("X^1_1");

        int i = 0;
        if (l1 != null && l1.size() > 0 && loadType.isEmpty()) {
            rec_len = getRecLen(log.rcv_buff);

            if (loadType.isEmpty()) {
                // generic load: each column goes into genMap under its column number
                System.out.println("RecLen=" + rec_len + " GEN_LOAD");
                String arg = "";
                List tmpL = null;
                for (int z = 1; z <= rec_len; z++) {
                    arg = "X^" + z + "_" + z;
                    tmpL = log.GetValuesFromTbl(arg);
                    if (tmpL == null) {
                        log.delim = dblib.pme.delim = "\\.";
                        return;
                    }
                    ArrayList lst = glbObj.genMap.get(z + "");
                    if (lst == null) {
                        lst = new ArrayList<>();
                        glbObj.genMap.put(z + "", lst);
                        lst = glbObj.genMap.get(z + "");
                    }

                    for (i = 0; tmpL != null && i < tmpL.size(); i++) {

                        lst.add(tmpL.get(i).toString());
                    }
                    glbObj.genMap.put(z + "", lst);
                }
                log.delim = dblib.pme.delim = "\\.";
                return;
            }
        }

        List l2 = log.GetValuesFromTbl("X^2_2");
        List l3 = log.GetValuesFromTbl("X^3_3");
        List l4 = log.GetValuesFromTbl("X^4_4");
        List l5 = log.GetValuesFromTbl("X^5_5");
        List l6 = log.GetValuesFromTbl("X^6_6");
        List l7 = log.GetValuesFromTbl("X^7_7");
        List l8 = log.GetValuesFromTbl("X^8_8");
        List l9 = log.GetValuesFromTbl("X^9_9");
        List l10 = log.GetValuesFromTbl("X^10_10");
        List l11 = log.GetValuesFromTbl("X^11_11");
        List l12 = log.GetValuesFromTbl("X^12_12");
        List l13 = log.GetValuesFromTbl("X^13_13");
        List l14 = log.GetValuesFromTbl("X^14_14");
        List l15 = log.GetValuesFromTbl("X^15_15");
        List l16 = log.GetValuesFromTbl("X^16_16");
        List l17 = log.GetValuesFromTbl("X^17_17");
        List l18 = log.GetValuesFromTbl("X^18_18");
        List l19 = log.GetValuesFromTbl("X^19_19");
        List l20 = log.GetValuesFromTbl("X^20_20");
        List l21 = log.GetValuesFromTbl("X^21_21");
        List l22 = log.GetValuesFromTbl("X^22_22");
        List l23 = log.GetValuesFromTbl("X^23_23");
        log.GetValuesFromTbl("X^24_24");
        log.GetValuesFromTbl("X^25_25");
        log.GetValuesFromTbl("X^26_26");
        log.GetValuesFromTbl("X^27_27");
        log.GetValuesFromTbl("X^28_28");
        log.GetValuesFromTbl("X^29_29");
        log.GetValuesFromTbl("X^30_30");
        log.GetValuesFromTbl("X^31_31");
        log.GetValuesFromTbl("X^32_32");
        for (i = 0; i < l1.size(); i++) {
            if (loadType.equalsIgnoreCase("GET_STUD_PROFILES")) {
                glbObj.icm_studid_lst.add(l1.get(i).toString());
                glbObj.icm_classid_lst.add(l2.get(i).toString());
                glbObj.incm_batchid_lst.add(l3.get(i).toString());
                glbObj.incm_from_dt_lst.add(l4.get(i).toString());
                glbObj.incm_tll_dt_lst.add(l5.get(i).toString());
                glbObj.incm_year_lst.add(l6.get(i).toString());
                glbObj.incm_classname_lst.add(l7.get(i).toString());
                glbObj.icm_secdesc_lst.add(l8.get(i).toString());
                glbObj.icm_rollno_lst.add(l9.get(i).toString());
                glbObj.icm_reg_no_lst.add(l10.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_TRANS")) {
                glbObj.icm_transdate_lst.add(l1.get(i).toString());
                glbObj.icm_remark_lst.add(l2.get(i).toString());
                glbObj.icm_mode_lst.add(l3.get(i).toString());
                glbObj.icm_by_sch_lst.add(l4.get(i).toString());
                glbObj.icm_sch_type_lst.add(l5.get(i).toString());
                glbObj.icm_bank_lst.add(l6.get(i).toString());
                glbObj.icm_acnt_no_lst.add(l7.get(i).toString());
                glbObj.icm_ifsc_lst.add(l8.get(i).toString());
                glbObj.icm_enttype_lst.add(l9.get(i).toString());
                glbObj.icm_amount_lst.add(l10.get(i).toString());
                glbObj.icm_head_lst.add(l11.get(i).toString());
                glbObj.icm_transjid_lst.add(l12.get(i).toString());
                glbObj.icm_trans_profid_lst.add(l13.get(i).toString());
                glbObj.icm_sftransid_lst.add(l14.get(i).toString());
                glbObj.icm_checkno_lst.add(l15.get(i).toString());
                glbObj.icm_ddno_lst.add(l16.get(i).toString());
                glbObj.icm_checkdt_lst.add(l17.get(i).toString());
                glbObj.icm_schid_lst.add(l18.get(i).toString());
                glbObj.icm_challanno_lst.add(l19.get(i).toString());
                glbObj.icm_dddate_lst.add(l20.get(i).toString());
                glbObj.icm_rev_sftransid_lst.add(l21.get(i).toString());
                glbObj.icm_prchg_lst.add(l22.get(i).toString());
                glbObj.icm_processing_charges.add(l23.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_STUD_FEES_PROFILES")) {
                glbObj.icm_profid_lst.add(l1.get(i).toString());
                glbObj.icm_profile_name.add(l2.get(i).toString());
            }
            if (loadType.equalsIgnoreCase("GET_FEE_PARTICULARS")) {
                glbObj.icm_transadjid_lst.add(l1.get(i).toString());
                glbObj.icm_particulars_lst.add(l2.get(i).toString());
                glbObj.icm_particular_amount_lst.add(l3.get(i).toString());
                glbObj.icm_pfeesid_lst.add(l4.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_INCM_HEADS")) {
                glbObj.incm_heads_prepop_lst.add(l1.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_JORNAL_TRANS")) {
                glbObj.j_icm_transdate_lst.add(l1.get(i).toString());
                glbObj.j_icm_remark_lst.add(l2.get(i).toString());
                glbObj.j_icm_mode_lst.add(l3.get(i).toString());
                glbObj.j_icm_by_sch_lst.add(l4.get(i).toString());
                glbObj.j_icm_sch_type_lst.add(l5.get(i).toString());
                glbObj.j_icm_bank_lst.add(l6.get(i).toString());
                glbObj.j_icm_acnt_no_lst.add(l7.get(i).toString());
                glbObj.j_icm_ifsc_lst.add(l8.get(i).toString());
                glbObj.j_icm_enttype_lst.add(l9.get(i).toString());
                glbObj.j_icm_amount_lst.add(l10.get(i).toString());
                glbObj.j_icm_head_lst.add(l11.get(i).toString());
                glbObj.j_icm_transjid_lst.add(l12.get(i).toString());
                glbObj.j_icm_trans_profid_lst.add(l13.get(i).toString());
                glbObj.j_icm_sftransid_lst.add(l14.get(i).toString());
                glbObj.j_icm_pfeesid_lst.add(l15.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_FINE_PRTCLR_DETAILS")) {
                glbObj.icm_intr_app_dt_lst.add(l1.get(i).toString());
                glbObj.icm_intr_rate_lst.add(l2.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_LAST_INTR_DATE")) {
                glbObj.icm_last_intr_dt_lst.add(l1.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_DISTRBTION")) {
                glbObj.icm_dist_amount_lst.add(l1.get(i).toString());
                glbObj.icm_dist_remarks_lst.add(l2.get(i).toString());
                glbObj.icm_dist_particular.add(l3.get(i).toString());
                glbObj.icm_dist_profid.add(l4.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_STUDENT_LEDGER")) {
                glbObj.icm_ldg_transdate_lst.add(l1.get(i).toString());
                glbObj.icm_ldg_amount_lst.add(l2.get(i).toString());
                glbObj.icm_ldg_mode_lst.add(l3.get(i).toString());
                glbObj.icm_ldg_bankname_lst.add(l4.get(i).toString());
                glbObj.icm_ldg_account_no_lst.add(l5.get(i).toString());
                glbObj.icm_ldg_ifsccode_lst.add(l6.get(i).toString());
                glbObj.icm_ldg_enttype_lst.add(l7.get(i).toString());
                glbObj.icm_ldg_remark_lst.add(l8.get(i).toString());
            }

            if (loadType.equalsIgnoreCase("GET_CLASSES")) {
                glbObj.gen_classid_lst.add(l1.get(i).toString());
                glbObj.gen_classname_lst.add(l2.get(i).toString());
                glbObj.gen_batch_lst.add(l3.get(i).toString());
                glbObj.gen_batchid_lst.add(l4.get(i).toString());
            }
            
            
            if (loadType.equalsIgnoreCase("GET_PROF_DEMAND_SUM")) {

                feesRepObj obj = glbObj.finRepMap.get(l1.get(i).toString());
                if (obj == null) {
                    obj = new feesRepObj();
                    obj.username = l3.get(i).toString();
                    amntObj amtobj = obj.amntMap.get(l4.get(i).toString() + "-" + l1.get(i).toString());
                    if(amtobj==null)
                    {
                        amtobj = new amntObj();
                        amtobj.demand_sum=l2.get(i).toString();
                        amtobj.profilename=l5.get(i).toString();
                          obj.amntMap.put(l4.get(i).toString() + "-" + l1.get(i).toString(), amtobj);
                    }
                    glbObj.finRepMap.put(l1.get(i).toString(), obj);
                }
            }
            
           if (loadType.equalsIgnoreCase("GET_PROF_CR_DR_SUM")) {

                System.out.println("this.glbObj.finRepMap)))))))" +this.glbObj.finRepMap);
                System.out.println("this.glbObj.finRepMap.get(l1.get(i).toString())========" +this.glbObj.finRepMap.get(l1.get(i).toString()));
              Map<String, amntObj> mp = this.glbObj.finRepMap.get(l1.get(i).toString()).amntMap;
              
                 
                   for (Map.Entry<String,amntObj> entry : mp.entrySet()) {
                        
                        String k=entry.getKey();
                         String[] sp=k.split("-");
                        
                        
                        if(sp[1].equals(l3.get(i).toString()) && sp[0].equals(l1.get(i).toString()))
                        {
                        }
                   }
             
       amntObj amtobj = this.glbObj.finRepMap.get(l1.get(i).toString()).amntMap.get(l3.get(i).toString() + "-" + l1.get(i).toString());
                if(log.error_code==2)
                {
                    amtobj.credit_sum="0";
                    amtobj.debit_sum="0";
                }
                else
                {
                if (amtobj != null) {
                    System.out.println("l2.get(i).toString()======="+l2.get(i).toString());
                 System.out.println("l4.get(i).toString()======"+l4.get(i).toString());
                    if(l2.get(i).toString().equals("1"))
                    {
                               amtobj.credit_sum=l4.get(i).toString();
                    }
                    if(l2.get(i).toString().equals("0"))
                    {
                               amtobj.debit_sum=l4.get(i).toString();
                    }
                    System.out.println("amtobj.credit_sum----------+"+amtobj.credit_sum);
                    }
                  
            }
            
           }
        }
        System.out.println("this.glbObj.finRepMap======"+this.glbObj.finRepMap);
       log.delim = dblib.pme.delim = "\\.";
    }




  public String get_sum(String q, int args) {
        String retStr = "";
        glbObj.req_type = 709;
        tlvObj.glbObj.tlvStr = q;
        tlvObj.glbObj.req_type = glbObj.req_type;
        log.delim = dblib.pme.delim = "\\^";
        
        System.out.println("q="+q);
        
        try {
            do_all_network();
            System.out.println("rcv=" + log.rcv_buff);
        } catch (IOException ex) {
            Logger.getLogger(TGFeesLib.class.getName()).log(Level.SEVERE, null, ex);
        }

        if (log.error_code != 0) {
            return "-1";
        }
       
        String sum = "";
        String arg = "";
        
        for (int i = 1; i <= args; i++) {
            arg = "X^" + i + "_" + i;
            System.out.println("arg="+arg);
            if (i == 1) {
                sum = log.GetValuesFromTbl(arg).get(0).toString().trim();
            } else {
                sum = sum + "#" + log.GetValuesFromTbl(arg).get(0).toString().trim();
            }
        }
      
        
        
        log.delim = dblib.pme.delim = "\\.";

        return sum;

    }
    

    public String non_select_incm_all(String q) {

        glbObj.req_type = 714;
        tlvObj.glbObj.tlvStr = q;
        tlvObj.glbObj.req_type = glbObj.req_type;
        log.delim = dblib.pme.delim = "\\^";
        try {
            do_all_network();

            System.out.println(" this.glbObj.inc_value=" + log.rcv_buff);
        } catch (IOException ex) {
            Logger.getLogger(TGAdminLib.class.getName()).log(Level.SEVERE, null, ex);
        }

        if (log.error_code == 2) {
            return "-1";
        }
        List l1 = log.GetValuesFromTbl("X^1_1");

        System.out.println("l1=>" + l1);

        log.delim = dblib.pme.delim = "\\.";
        if (l1 != null && l1.size() > 0) {
            return l1.get(0).toString();
        }

        return "-1";
    }

    public PrintWriter get_writer_stream() {
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File htmlFile = new File(htmlPath);

        System.out.println("filepath=" + filepath + "  htmlPath=" + htmlPath);
        if (htmlFile.exists()) {
            System.out.println("File exists ");
            return null;
        } else {
            System.out.println("creating html in==" + htmlPath);
        }
        PrintWriter writer = null;
        try {
            try {
                writer = new PrintWriter(htmlPath, "utf-8");
            } catch (UnsupportedEncodingException ex) {
                Logger.getLogger(TGFeesLib.class.getName()).log(Level.SEVERE, null, ex);
            }
        } catch (FileNotFoundException ex) {
            Logger.getLogger(TGFeesLib.class.getName()).log(Level.SEVERE, null, ex);
        }
        return writer;
    }

    

    public void createReport(String tableStr, String fileName) {

        filepath = this.glbObj.filepath;
        File file = new File(filepath + "/" + fileName);
        if (file.exists()) {
            file.delete();
        }
        
        PrintWriter writer = null;
        htmlPath = filepath + "/" + fileName;
        writer = get_writer_stream();
       
        writer.println("<html><body><style>\n"
                + "table, th, td {\n"
                + " border: 1px solid black;\n"
                + "}\n"
                + "\n"
                + "th, td {\n"
                + "  text-align: left;\n"
                + "  padding: 8px;\n"
                + "}\n"
                + "\n"
                + "tr:nth-child(even){background-color: #FFFFFF}\n"
                + "\n"
                + "th {\n"
                + "  background-color: #FFFFFF;\n"
                + "  color: white;\n"
                + "}\n"
                
                + "body {\n"
                + "  margin: 0;\n"
                + "  padding: 0;\n"
                + "\n"
                + "}\n"
                + "\n"
                + "* {\n"
                + "  box-sizing: border-box;\n"
                + "  -moz-box-sizing: border-box;\n"
                + "}\n"
                + "\n"
                + ".page {\n"
                + "  width: 21cm;\n"
                + "  min-height: 29.7cm;\n"
                + "  padding: 2cm;\n"
                + "  margin: 1cm auto;\n"
                + "  border: 1px #000000 solid;\n"
                + "  border-radius: 5px;\n"
                + "  background: white;\n"
                + "  box-shadow: 0 0 5px rgba(0, 0, 0, 0.1);\n"
                + "}\n"
                + "\n"
                + ".subpage {\n"
                + "  padding: 1cm;\n"
                + "  border: 5px red solid;\n"
                + "  height: 256mm;\n"
                + "  outline: 2cm #000000 solid;\n"
                + "}\n"
                + "@page {\n"
                + "  size: A4;\n"
                + "  margin: 0;\n"
                + "}\n"
                + "\n"
                + "@media print {\n"
                + "  html, body {\n"
                + "    width: 210mm;\n"
                + "    height: 297mm;\n"
                + "  }\n"
                + "  }\n"
                + "</style>");
        
        writer.println(this.glbObj.inst_name+tableStr);
        writer.println("</body></html>");
        writer.close();

    }

}
