package jalmedor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import academicdblibdesktop.AcademicDBLibDesktop;
import org.junit.jupiter.api.BeforeEach;
import trueguidelibrary.TrueGuideLibrary;

// Wires the objects as the desktop program does, each test on its own in-memory database.
abstract class FeesTestBase
{

    /**
     * Every test gets fresh objects, so flags and lists set in glb never carry over between tests.
     */
    TGAdminGlobal glb;
    TGAdminTLV tlv;
    TrueGuideLibrary log;
    AcademicDBLibDesktop dblib;
    TGFeesLib lib;

    @BeforeEach
    void wire()
    {
        glb = new TGAdminGlobal();
        tlv = new TGAdminTLV();
        tlv.glbObj = glb;
        log = new TrueGuideLibrary();
        dblib = new AcademicDBLibDesktop(log);
        lib = new TGFeesLib();
        lib.glbObj = glb;
        lib.tlvObj = tlv;
        lib.log = log;
        lib.dblib = dblib;
    }

    // Runs one statement of the fixture through the caller's non-select path (714).
    void exec(String sql)
    {
        log.performFulloperation(714, sql.length(), sql);
        assertEquals(0, log.error_code, sql);
    }

    // The first row of a select, its columns joined by '#' (709).
    String row(String sql, int cols)
    {
        // Returns "-1" when the select yields no row or the call fails.
        return lib.get_sum(sql, cols);
    }
}
