-- Tables of the school server that the fee requests read and write (H2, PostgreSQL mode).

create table if not exists pclasstbl (
    classid bigserial primary key,
    classname varchar default ''
);

create table if not exists pfeesreceiptparticularstbl (
    frpid bigserial primary key,
    srno varchar default '',
    particulars varchar default '',
    amount numeric default 0
);

create table if not exists pinsttbl (
    cid bigserial primary key,
    center varchar default ''
);

create table if not exists tdepositetbl (
    dpid bigserial primary key,
    amount numeric default 0,
    description varchar default '',
    mode varchar default '',
    bankname varchar default '',
    accountno varchar default '',
    ifsccode varchar default '',
    tdysdate varchar default '',
    status varchar default '',
    enttype varchar default '',
    epch varchar default '',
    cby varchar default '',
    payername varchar default '',
    center varchar default '',
    fbankname varchar default '',
    faccountno varchar default '',
    fifsccode varchar default '',
    tbankname varchar default '',
    taccountno varchar default '',
    tifsccode varchar default ''
);

create table if not exists texpensebuyeetbl (
    buyeeid bigserial primary key,
    buyname varchar default ''
);

create table if not exists texpensevendortbl (
    vandorid bigserial primary key,
    vendorname varchar default ''
);

create table if not exists texpnstagtbl (
    etid bigserial primary key,
    tamount numeric default 0,
    tdate varchar default '',
    tvia varchar default '',
    tbank varchar default '',
    tacntno varchar default '',
    tifsc varchar default '',
    petty varchar default '',
    purpose varchar default '',
    rcptid bigint default 0
);

create table if not exists texpnstranstbl (
    amount numeric default 0,
    tdysdate varchar default '',
    description varchar default '',
    enttype varchar default '',
    buyname varchar default '',
    mode varchar default '',
    bankname varchar default '',
    vendorname varchar default '',
    accountno varchar default '',
    etid bigint default 0
);

create table if not exists tfeesprofiletbl (
    profid bigserial primary key,
    profile varchar default ''
);

create table if not exists tfineparticulartbl (
    fpid bigserial primary key,
    instbatch varchar default '',
    particular varchar default '',
    pfeesid bigint default 0,
    classname varchar default '',
    fappdate varchar default '',
    profile varchar default '',
    rate numeric default 0,
    profid bigint default 0
);

create table if not exists thosteltbl (
    fees numeric default 0,
    hostelid bigserial primary key
);

create table if not exists tinstchallannotbl (
    chno varchar default ''
);

create table if not exists tinstfineappdatetbl (
    fappdate varchar default '',
    rate numeric default 0
);

create table if not exists tinstpayertbl (
    payerid bigserial primary key,
    payername varchar default ''
);

create table if not exists tintrtranstbl (
    itid bigserial primary key,
    tilldt varchar default '',
    amount numeric default 0,
    fromdt varchar default '',
    remark varchar default '',
    dt varchar default '',
    balance numeric default 0,
    nodays numeric default 0,
    particular varchar default '',
    studid bigint default 0,
    profid bigint default 0
);

create table if not exists tmesstbl (
    fees numeric default 0,
    messid bigserial primary key
);

create table if not exists tmiscfeestbl (
    mfsid bigserial primary key,
    totamnt numeric default 0,
    amntpaid numeric default 0,
    balance numeric default 0,
    feestype varchar default '',
    mfid bigint default 0,
    usrname varchar default '',
    studid bigint default 0
);

create table if not exists tmiscfeestypetbl (
    mfid bigserial primary key,
    feestype varchar default ''
);

create table if not exists tmiscfeetranstbl (
    mftransid bigserial primary key,
    transdate varchar default '',
    feespaid numeric default 0,
    mode varchar default '',
    scholarship varchar default '',
    scholtype varchar default '',
    schid bigint default 0,
    checkno varchar default '',
    checkdate varchar default '',
    ddno varchar default '',
    bankname varchar default '',
    dddate varchar default '',
    chalanno varchar default '',
    accountno varchar default '',
    ifsccode varchar default '',
    remark varchar default '',
    mfsid bigint default 0
);

create table if not exists tproffeestructuretbl (
    pfeesid bigserial primary key,
    amount numeric default 0,
    particular varchar default '',
    profid bigint default 0
);

create table if not exists trecipettbl (
    rcptid bigserial primary key,
    dpid bigint default 0,
    amount numeric default 0,
    status varchar default ''
);

create table if not exists troutetbl (
    fees numeric default 0,
    routeid bigserial primary key
);

create table if not exists tstdctcdisttbl (
    basicda numeric default 0,
    hra numeric default 0,
    ca numeric default 0,
    ma numeric default 0,
    ctcid bigserial primary key
);

create table if not exists tstdempdeducttbl (
    pf numeric default 0,
    esi numeric default 0,
    pt numeric default 0,
    lwf numeric default 0,
    securitydep numeric default 0,
    edid bigserial primary key
);

create table if not exists tstdemprdeducttbl (
    pf numeric default 0,
    esi numeric default 0,
    gratuity numeric default 0,
    bonus numeric default 0,
    erdid bigserial primary key
);

create table if not exists tstudenttbl (
    studid bigserial primary key,
    advpay numeric default 0,
    afps numeric default 0
);

create table if not exists tstudfeesprofiletbl (
    sfpid bigserial primary key,
    profid bigint default 0,
    profile varchar default '',
    proftype varchar default '',
    studid bigint default 0
);

create table if not exists tstudfeestbl (
    sfid bigserial primary key,
    concession numeric default 0,
    feespaid numeric default 0,
    lasttransdate varchar default '',
    studid bigint default 0,
    classid bigint default 0,
    totclgfees numeric default 0,
    secdesc varchar default '',
    balance numeric default 0,
    rollno varchar default '',
    status varchar default '',
    profid bigint default 0,
    refund numeric default 0,
    totaccess numeric default 0,
    remaccess numeric default 0,
    dispaccess numeric default 0,
    totfine numeric default 0,
    paidfine numeric default 0,
    remfine numeric default 0,
    totintr numeric default 0,
    paidintr numeric default 0,
    remintr numeric default 0,
    fineconssion numeric default 0,
    intrconssion numeric default 0
);

create table if not exists tstudfeestranstbl (
    sftransid bigserial primary key,
    transdate varchar default '',
    feespaid numeric default 0,
    mode varchar default '',
    scholarship varchar default '',
    checkno varchar default '',
    checkdate varchar default '',
    bankname varchar default '',
    ddno varchar default '',
    dddate varchar default '',
    scholtype varchar default '',
    schid bigint default 0,
    chalanno varchar default '',
    accountno varchar default '',
    ifsccode varchar default '',
    remark varchar default '',
    lentry numeric default 0,
    deduct numeric default 0,
    enttype varchar default '',
    usrid bigint default 0,
    secdesc varchar default '',
    sfid bigint default 0,
    studid bigint default 0,
    profid bigint default 0
);

create table if not exists tstudfeestructuretbl (
    transadjid bigserial primary key,
    profid bigint default 0,
    remaining numeric default 0,
    adjustedamount numeric default 0,
    amount numeric default 0,
    srno varchar default '',
    particulars varchar default '',
    studid bigint default 0,
    classid bigint default 0,
    pfeesid bigint default 0
);

create table if not exists tstudhostelfeestbl (
    shfid bigserial primary key,
    balance numeric default 0,
    feespaid numeric default 0,
    studid bigint default 0
);

create table if not exists tstudhostelfeestranstbl (
    shftransid bigserial primary key,
    transdate varchar default '',
    feespaid numeric default 0,
    mode varchar default '',
    checkno varchar default '',
    checkdate varchar default '',
    bankname varchar default '',
    ddno varchar default '',
    dddate varchar default '',
    shfid bigint default 0
);

create table if not exists tstudmessfeestbl (
    smfid bigserial primary key,
    balance numeric default 0,
    feespaid numeric default 0,
    studid bigint default 0
);

create table if not exists tstudmessfeestranstbl (
    smftransid bigserial primary key,
    transdate varchar default '',
    feespaid numeric default 0,
    mode varchar default '',
    checkno varchar default '',
    checkdate varchar default '',
    bankname varchar default '',
    ddno varchar default '',
    dddate varchar default '',
    studid bigint default 0,
    smfid bigint default 0
);

create table if not exists tstudotherfeestbl (
    osfid bigserial primary key,
    feespaid numeric default 0,
    studid bigint default 0,
    profid bigint default 0,
    totclgfees numeric default 0,
    balance numeric default 0,
    lasttransdate varchar default ''
);

create table if not exists tstudotherfeestranstbl (
    osftransid bigserial primary key,
    transdate varchar default '',
    feespaid numeric default 0,
    mode varchar default '',
    checkno varchar default '',
    checkdate varchar default '',
    bankname varchar default '',
    ddno varchar default '',
    dddate varchar default '',
    chalanno varchar default '',
    accountno varchar default '',
    ifsccode varchar default '',
    osfid bigint default 0,
    studid bigint default 0,
    profid bigint default 0
);

create table if not exists tstudtransportfeestbl (
    stfid bigserial primary key,
    balance numeric default 0,
    feespaid numeric default 0,
    studid bigint default 0
);

create table if not exists tstudtransportfeestranstbl (
    stftransid bigserial primary key,
    stfid bigint default 0,
    transdate varchar default '',
    feespaid numeric default 0,
    mode varchar default '',
    checkno varchar default '',
    checkdate varchar default '',
    bankname varchar default '',
    ddno varchar default '',
    dddate varchar default ''
);

create table if not exists tdispscholarshiptbl (
    dschid bigserial primary key,
    studid bigint default 0,
    scholarship numeric default 0
);
