/*
 * Shares one TGAdminGlobal between the request builder and TGFeesLib, writes two payment rows by
 * setting that object's current fields before each library call, then prints the lists the object
 * holds after the fees-detail read.
 */
import academicdblibdesktop.AcademicDBLibDesktop;
import jalmedor.TGAdminGlobal;
import jalmedor.TGAdminTLV;
import jalmedor.TGFeesLib;
import java.util.Arrays;
import trueguidelibrary.TrueGuideLibrary;

// Records a student's admission fees for two fee profiles and reads them back.
public class FeesExample
{

    public static void main(String[] args) throws Exception
    {
        TGAdminGlobal glb = new TGAdminGlobal();
        TGAdminTLV tlv = new TGAdminTLV();
        tlv.glbObj = glb;
        TrueGuideLibrary log = new TrueGuideLibrary();
        TGFeesLib lib = new TGFeesLib();
        lib.glbObj = glb;
        lib.tlvObj = tlv;
        lib.log = log;
        lib.dblib = new AcademicDBLibDesktop(log);

        glb.fees_studid_cur = "101";
        // Each row is profile id, total fees, amount paid; the tstudfeestbl insert that TGAdminTLV
        // builds stores balance as total minus paid, so profile 2 gets 3500 - 2000 = 1500.
        String[][] payments = {{"1", "12000", "12000"}, {"2", "3500", "2000"}};
        for (String[] p : payments)
        {
            glb.stud_profid_cur = p[0];
            glb.total_college_fees = p[1];
            glb.feespaid = p[2];
            lib.insert_into_tstudfeestbl_complete_fees_payment();
        }

        glb.profid_lst_details_present = Arrays.asList("1", "2");
        lib.get_student_fees_details();
        System.out.println("profiles      " + glb.profid_lst_details_present);
        System.out.println("college fees  " + glb.collegefees_lst);
        System.out.println("fees paid     " + glb.feespaid_lst);
        System.out.println("balance       " + glb.balance_lst);
    }
}
