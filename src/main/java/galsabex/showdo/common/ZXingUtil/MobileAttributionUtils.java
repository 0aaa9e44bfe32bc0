/*
 * Builds a fixed, sectioned table of region names, each paired with an international calling code
 * written with a leading plus sign. initList creates one list of MobileAttributionModel entries
 * per section through initModel, then wraps that list in a MobileAttributionMsg with a section
 * title. It appends the sections to the result in a fixed order: a group titled "常用" first, then
 * groups titled by single letters. Nothing is cached or kept in fields, so every call builds new
 * objects and returns a new list.
 */
package galsabex.showdo.common.ZXingUtil;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.my.bean.MobileAttributionModel;
import galsabex.showdo.my.bean.MobileAttributionMsg;

/**
 * Holds only static methods and no fields, so it carries no state between calls and needs no
 * instance.
 */
public class MobileAttributionUtils {
	
	/**
	 * Returns 22 sections in list order: index 0 is the "常用" group, followed by 21 letter groups
	 * running from A to Z. There is no section for I, O, Q, U or V. Entries inside a section keep
	 * the order of the add calls below and are not sorted by name or code. Every call allocates a
	 * new outer ArrayList and new section and entry objects, so a caller can reorder or trim its
	 * copy without affecting any other caller.
	 */
	public static List<MobileAttributionMsg> initList(){
		// This is the outer list the method returns. Each section is appended to it right after
		// that section is filled, so the append order alone decides the order in which sections
		// appear.
		List<MobileAttributionMsg> mList=new ArrayList<MobileAttributionMsg>();
		
		// Every section follows the same three steps: create a new entry list and a new
		// MobileAttributionMsg, add the entries, then set the title and the list on the message
		// before appending it. Adding a new section means repeating this whole block and placing
		// its mList.add where the section should fall in the order.
		List<MobileAttributionModel> models_common=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_common=new MobileAttributionMsg();
		// Entries in this first group are repeated in the letter groups, for example "韩国" under H
		// and "日本" under R. A caller that flattens all sections into one list will therefore see
		// these names twice, each time as a separate object with the same name and code.
		models_common.add(initModel("中国大陆", "+86"));
		models_common.add(initModel("香港", "+852"));
		models_common.add(initModel("澳门", "+853"));
		models_common.add(initModel("台湾", "+886"));
		models_common.add(initModel("韩国", "+82"));
		models_common.add(initModel("日本", "+81"));
		// A section title is not required to be a single letter. This group uses a word rather
		// than a letter, so code that derives a letter index from getTitle must handle this first
		// section on its own.
		msg_common.setTitle("常用");
		msg_common.setModels(models_common);
		
		// Appending here, before any letter group, is what keeps the frequently used group at
		// index 0.
		mList.add(msg_common);
		// In the A section the names are not in code order, for example "+355" comes before
		// "+213". A binary search on code within a section would give wrong results.
		List<MobileAttributionModel> models_a=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_a=new MobileAttributionMsg();
		models_a.add(initModel("阿尔巴尼亚", "+355"));
		models_a.add(initModel("阿尔基里亚", "+213"));
		models_a.add(initModel("阿根廷", "+54"));
		models_a.add(initModel("爱尔兰", "+353"));
		models_a.add(initModel("埃及", "+20"));
		models_a.add(initModel("埃塞俄比亚", "+251"));
		models_a.add(initModel("爱沙尼亚", "+372"));
		models_a.add(initModel("阿拉伯联合酋长国", "+971"));
		models_a.add(initModel("阿鲁巴", "+297"));
		models_a.add(initModel("阿曼", "+968"));
		models_a.add(initModel("安道尔", "+376"));
		models_a.add(initModel("安哥拉", "+244"));
		// The code is stored as one string such as "+1264", with no separator between the shared
		// leading digit and the rest. Code that splits a country code from a local prefix cannot
		// rely on the string alone.
		models_a.add(initModel("安圭拉", "+1264"));
		models_a.add(initModel("安提瓜和巴布达", "+1268"));
		models_a.add(initModel("澳大利亚", "+61"));
		models_a.add(initModel("奥地利", "+43"));
		models_a.add(initModel("阿塞拜疆", "+994"));
		msg_a.setTitle("A");
		msg_a.setModels(models_a);
		
		mList.add(msg_a);
		List<MobileAttributionModel> models_b=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_b=new MobileAttributionMsg();
		models_b.add(initModel("保加利亚", "+359"));
		models_b.add(initModel("巴拿马", "+507"));
		models_b.add(initModel("巴林", "+973"));
		models_b.add(initModel("巴拉圭", "+595"));
		models_b.add(initModel("巴基斯坦", "+92"));
		models_b.add(initModel("百慕大", "+1441"));
		models_b.add(initModel("白俄罗斯", "+375"));
		models_b.add(initModel("巴哈马", "+1242"));
		models_b.add(initModel("巴布亚新几内亚", "+675"));
		models_b.add(initModel("巴西", "+55"));
		models_b.add(initModel("北马里亚纳群岛", "+1670"));
		models_b.add(initModel("贝宁", "+229"));
		models_b.add(initModel("比利时", "+32"));
		models_b.add(initModel("冰岛", "+354"));
		models_b.add(initModel("博茨瓦纳", "+267"));
		// Calling codes are not unique across the table. "+1" is used here and again under J and
		// M. A lookup by code alone can match several names, and the first match depends on
		// section and entry order.
		models_b.add(initModel("波多黎各", "+1"));
		models_b.add(initModel("波兰", "+48"));
		models_b.add(initModel("玻利维亚", "+591"));
		models_b.add(initModel("伯利兹", "+501"));
		models_b.add(initModel("波斯尼亚和黑塞哥维那", "+387"));
		models_b.add(initModel("不丹", "+975"));
		models_b.add(initModel("布基纳法索", "+226"));
		models_b.add(initModel("布隆迪", "+257"));
		msg_b.setTitle("B");
		msg_b.setModels(models_b);
		
		mList.add(msg_b);
		List<MobileAttributionModel> models_c=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_c=new MobileAttributionMsg();
		// A section can hold very few entries. This one has two, and E, P and R have three each,
		// so list widgets built from these sections should not assume a minimum size.
		models_c.add(initModel("朝鲜", "+850"));
		models_c.add(initModel("赤道几内亚", "+240"));
		msg_c.setTitle("C");
		msg_c.setModels(models_c);
		
		mList.add(msg_c);
		List<MobileAttributionModel> models_d=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_d=new MobileAttributionMsg();
		models_d.add(initModel("丹麦", "+45"));
		models_d.add(initModel("德国", "+49"));
		models_d.add(initModel("东帝汶", "+670"));
		models_d.add(initModel("多哥", "+228"));
		models_d.add(initModel("多米尼加共和国", "+1809"));
		models_d.add(initModel("多米尼克", "+1767"));
		msg_d.setTitle("D");
		msg_d.setModels(models_d);
		
		mList.add(msg_d);
		List<MobileAttributionModel> models_e=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_e=new MobileAttributionMsg();
		models_e.add(initModel("厄瓜多尔", "+593"));
		models_e.add(initModel("厄立特里亚", "+291"));
		// "+7" also appears under H, so two different names share this code in different sections.
		models_e.add(initModel("俄罗斯", "+7"));
		msg_e.setTitle("E");
		msg_e.setModels(models_e);
		
		mList.add(msg_e);
		List<MobileAttributionModel> models_f=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_f=new MobileAttributionMsg();
		models_f.add(initModel("法国", "+33"));
		models_f.add(initModel("法罗群岛", "+298"));
		models_f.add(initModel("梵蒂冈", "+379"));
		models_f.add(initModel("法属波利尼西亚", "+689"));
		models_f.add(initModel("法属圣马丁", "+1599"));
		models_f.add(initModel("斐济", "+679"));
		models_f.add(initModel("菲律宾", "+63"));
		models_f.add(initModel("芬兰", "+358"));
		models_f.add(initModel("佛得角", "+238"));
		models_f.add(initModel("福克兰群岛", "+500"));
		msg_f.setTitle("F");
		msg_f.setModels(models_f);
		
		mList.add(msg_f);
		List<MobileAttributionModel> models_g=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_g=new MobileAttributionMsg();
		models_g.add(initModel("冈比亚", "+220"));
		models_g.add(initModel("刚果(布)", "+242"));
		models_g.add(initModel("刚果(金)", "+243"));
		models_g.add(initModel("格陵兰", "+299"));
		models_g.add(initModel("格林纳达", "+1473"));
		models_g.add(initModel("格鲁吉亚", "+995"));
		models_g.add(initModel("哥伦比亚", "+57"));
		models_g.add(initModel("哥斯达黎加", "+506"));
		models_g.add(initModel("关岛", "+1671"));
		models_g.add(initModel("古巴", "+53"));
		models_g.add(initModel("圭亚那", "+592"));
		msg_g.setTitle("G");
		msg_g.setModels(models_g);
		
		mList.add(msg_g);
		List<MobileAttributionModel> models_h=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_h=new MobileAttributionMsg();
		models_h.add(initModel("海地", "+509"));
		// This name also appears in the "常用" group. Removing or changing a region means editing
		// every place it appears, or the copies will disagree.
		models_h.add(initModel("韩国", "+82"));
		models_h.add(initModel("哈萨克斯坦", "+7"));
		models_h.add(initModel("荷兰", "+31"));
		models_h.add(initModel("荷属安地列斯群岛", "+599"));
		models_h.add(initModel("洪都拉斯", "+504"));
		msg_h.setTitle("H");
		msg_h.setModels(models_h);
		
		mList.add(msg_h);
		List<MobileAttributionModel> models_j=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_j=new MobileAttributionMsg();
		models_j.add(initModel("加纳", "+233"));
		models_j.add(initModel("加拿大", "+1"));
		models_j.add(initModel("柬埔寨", "+855"));
		models_j.add(initModel("加蓬", "+241"));
		models_j.add(initModel("吉布提", "+253"));
		models_j.add(initModel("捷克共和国", "+420"));
		models_j.add(initModel("吉尔吉斯斯坦", "+996"));
		models_j.add(initModel("基里巴斯", "+686"));
		models_j.add(initModel("津巴布韦", "+263"));
		models_j.add(initModel("几内亚", "+224"));
		models_j.add(initModel("几内亚比绍", "+245"));
		msg_j.setTitle("J");
		msg_j.setModels(models_j);
		
		mList.add(msg_j);
		List<MobileAttributionModel> models_k=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_k=new MobileAttributionMsg();
		models_k.add(initModel("开曼群岛", "+1345"));
		models_k.add(initModel("喀麦隆", "+237"));
		models_k.add(initModel("卡塔尔", "+974"));
		// "+61" is shared by three names, this one, one in A and one in S, so matching by code
		// here gives three hits.
		models_k.add(initModel("科科斯(基林)群岛", "+61"));
		models_k.add(initModel("克罗地亚", "+385"));
		models_k.add(initModel("科摩罗", "+269"));
		models_k.add(initModel("肯尼亚", "+254"));
		models_k.add(initModel("科特迪瓦", "+225"));
		models_k.add(initModel("科威特", "+965"));
		models_k.add(initModel("库克群岛", "+682"));
		msg_k.setTitle("K");
		msg_k.setModels(models_k);
		
		mList.add(msg_k);
		List<MobileAttributionModel> models_l=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_l=new MobileAttributionMsg();
		models_l.add(initModel("来锁特", "+266"));
		models_l.add(initModel("老挝", "+856"));
		models_l.add(initModel("拉脱维亚", "+371"));
		models_l.add(initModel("黎巴嫩", "+961"));
		models_l.add(initModel("利比里亚", "+231"));
		models_l.add(initModel("利比亚", "+218"));
		models_l.add(initModel("列支敦士登", "+423"));
		models_l.add(initModel("立陶宛", "+370"));
		models_l.add(initModel("罗马尼亚", "+40"));
		models_l.add(initModel("卢森堡", "+352"));
		models_l.add(initModel("卢旺达", "+250"));
		msg_l.setTitle("L");
		msg_l.setModels(models_l);
		
		mList.add(msg_l);
		List<MobileAttributionModel> models_m=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_m=new MobileAttributionMsg();
		models_m.add(initModel("马达加斯加", "+261"));
		models_m.add(initModel("马尔代夫", "+960"));
		models_m.add(initModel("马耳他", "+356"));
		models_m.add(initModel("马来西亚", "+60"));
		models_m.add(initModel("马拉维", "+265"));
		models_m.add(initModel("马里", "+223"));
		// "+44" is shared with a name in the Y section.
		models_m.add(initModel("曼岛", "+44"));
		models_m.add(initModel("毛里求斯", "+230"));
		models_m.add(initModel("毛里塔尼亚", "+222"));
		models_m.add(initModel("马其顿", "+389"));
		models_m.add(initModel("马绍尔群岛", "+692"));
		models_m.add(initModel("马约特", "+262"));
		// This section is the largest, with 26 entries, followed by S with 25. Layouts that size
		// themselves from the largest section will be driven by this group.
		models_m.add(initModel("美国", "+1"));
		models_m.add(initModel("美属萨摩亚", "+1684"));
		models_m.add(initModel("美属维京群岛", "+1340"));
		models_m.add(initModel("蒙古", "+976"));
		models_m.add(initModel("孟加拉国", "+880"));
		models_m.add(initModel("蒙特塞拉特", "+1664"));
		models_m.add(initModel("缅甸", "+95"));
		models_m.add(initModel("密克罗尼西亚", "+691"));
		models_m.add(initModel("秘鲁", "+51"));
		models_m.add(initModel("摩尔多瓦", "+373"));
		models_m.add(initModel("摩洛哥", "+212"));
		models_m.add(initModel("摩纳哥", "+377"));
		models_m.add(initModel("莫桑比克", "+258"));
		models_m.add(initModel("墨西哥", "+52"));
		msg_m.setTitle("M");
		msg_m.setModels(models_m);
		
		mList.add(msg_m);
		List<MobileAttributionModel> models_n=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_n=new MobileAttributionMsg();
		models_n.add(initModel("纳米比亚", "+264"));
		models_n.add(initModel("南非", "+27"));
		models_n.add(initModel("南极洲", "+672"));
		models_n.add(initModel("瑙鲁", "+674"));
		models_n.add(initModel("尼泊尔", "+977"));
		models_n.add(initModel("尼加拉瓜", "+505"));
		models_n.add(initModel("尼日尔", "+227"));
		models_n.add(initModel("尼日利亚", "+234"));
		models_n.add(initModel("纽埃", "+683"));
		models_n.add(initModel("挪威", "+47"));
		msg_n.setTitle("N");
		msg_n.setModels(models_n);
		
		mList.add(msg_n);
		List<MobileAttributionModel> models_p=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_p=new MobileAttributionMsg();
		models_p.add(initModel("帕劳", "+680"));
		models_p.add(initModel("皮特凯恩群岛", "+870"));
		models_p.add(initModel("葡萄牙", "+351"));
		msg_p.setTitle("P");
		msg_p.setModels(models_p);
		
		mList.add(msg_p);
		List<MobileAttributionModel> models_r=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_r=new MobileAttributionMsg();
		// This name is already in the "常用" group with the same code, so it is also counted twice
		// when the sections are combined.
		models_r.add(initModel("日本", "+81"));
		models_r.add(initModel("瑞典", "+46"));
		models_r.add(initModel("瑞士", "+41"));
		msg_r.setTitle("R");
		msg_r.setModels(models_r);
		
		mList.add(msg_r);
		List<MobileAttributionModel> models_s=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_s=new MobileAttributionMsg();
		models_s.add(initModel("萨尔瓦多", "+503"));
		models_s.add(initModel("塞尔维亚", "+381"));
		models_s.add(initModel("塞拉利昂", "+232"));
		models_s.add(initModel("塞内加尔", "+221"));
		models_s.add(initModel("塞浦路斯", "+357"));
		models_s.add(initModel("塞舌尔", "+248"));
		models_s.add(initModel("萨摩亚", "+685"));
		models_s.add(initModel("沙特阿拉伯", "+966"));
		models_s.add(initModel("圣巴泰勒米", "+590"));
		models_s.add(initModel("圣诞岛", "+61"));
		models_s.add(initModel("圣多美和普林西比", "+239"));
		models_s.add(initModel("圣赫勒拿", "+290"));
		models_s.add(initModel("圣基茨和尼维斯", "+1869"));
		models_s.add(initModel("圣卢西亚", "+1758"));
		models_s.add(initModel("圣马力诺", "+378"));
		models_s.add(initModel("圣皮埃尔和密克隆群岛", "+508"));
		models_s.add(initModel("圣文森特和格林纳丁斯", "+1784"));
		models_s.add(initModel("斯里兰卡", "+94"));
		models_s.add(initModel("斯洛伐克", "+421"));
		models_s.add(initModel("斯洛文尼亚", "+386"));
		models_s.add(initModel("斯威士兰", "+268"));
		models_s.add(initModel("苏丹", "+249"));
		models_s.add(initModel("苏里南", "+597"));
		models_s.add(initModel("所罗门群岛", "+677"));
		models_s.add(initModel("索马里", "+252"));
		msg_s.setTitle("S");
		msg_s.setModels(models_s);
		
		mList.add(msg_s);
		List<MobileAttributionModel> models_t=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_t=new MobileAttributionMsg();
		models_t.add(initModel("泰国", "+66"));
		// This entry repeats one from the "常用" group with the same name and code.
		models_t.add(initModel("台湾", "+886"));
		models_t.add(initModel("塔吉克斯坦", "+992"));
		models_t.add(initModel("汤加", "+676"));
		models_t.add(initModel("坦桑尼亚", "+255"));
		models_t.add(initModel("特克斯和凯科斯群岛", "+1649"));
		models_t.add(initModel("特立尼达和多巴哥", "+1868"));
		models_t.add(initModel("土耳其", "+90"));
		models_t.add(initModel("土库曼斯坦", "+993"));
		models_t.add(initModel("突尼斯", "+216"));
		models_t.add(initModel("托克劳", "+690"));
		models_t.add(initModel("图瓦卢", "+688"));
		msg_t.setTitle("T");
		msg_t.setModels(models_t);
		
		mList.add(msg_t);
		List<MobileAttributionModel> models_w=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_w=new MobileAttributionMsg();
		models_w.add(initModel("瓦利斯和富图纳", "+681"));
		models_w.add(initModel("瓦努阿图", "+678"));
		models_w.add(initModel("危地马拉", "+502"));
		models_w.add(initModel("委内瑞拉", "+58"));
		models_w.add(initModel("文莱", "+673"));
		models_w.add(initModel("乌干达", "+256"));
		models_w.add(initModel("乌克兰", "+380"));
		models_w.add(initModel("乌拉圭", "+598"));
		models_w.add(initModel("乌兹别克斯坦", "+998"));
		msg_w.setTitle("W");
		msg_w.setModels(models_w);
		
		mList.add(msg_w);
		List<MobileAttributionModel> models_x=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_x=new MobileAttributionMsg();
		models_x.add(initModel("西班牙", "+34"));
		models_x.add(initModel("希腊", "+30"));
		models_x.add(initModel("新加坡", "+65"));
		models_x.add(initModel("新喀里多尼亚", "+687"));
		models_x.add(initModel("新西兰", "+64"));
		models_x.add(initModel("匈牙利", "+36"));
		models_x.add(initModel("叙利亚", "+963"));
		msg_x.setTitle("X");
		msg_x.setModels(models_x);
		
		mList.add(msg_x);
		List<MobileAttributionModel> models_y=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_y=new MobileAttributionMsg();
		models_y.add(initModel("牙买加", "+1876"));
		models_y.add(initModel("亚美尼亚", "+374"));
		models_y.add(initModel("也门", "+967"));
		models_y.add(initModel("意大利", "+39"));
		models_y.add(initModel("伊拉克", "+964"));
		models_y.add(initModel("伊朗", "+98"));
		models_y.add(initModel("印度", "+91"));
		models_y.add(initModel("英国", "+44"));
		models_y.add(initModel("印度尼西亚", "+62"));
		models_y.add(initModel("英属维京群岛", "+1284"));
		models_y.add(initModel("以色列", "+972"));
		models_y.add(initModel("约旦", "+962"));
		models_y.add(initModel("越南", "+84"));
		msg_y.setTitle("Y");
		msg_y.setModels(models_y);
		
		mList.add(msg_y);
		List<MobileAttributionModel> models_z=new ArrayList<MobileAttributionModel>();
		MobileAttributionMsg msg_z=new MobileAttributionMsg();
		models_z.add(initModel("赞比亚", "+260"));
		models_z.add(initModel("乍得", "+235"));
		models_z.add(initModel("直布罗陀", "+350"));
		models_z.add(initModel("智利", "+56"));
		models_z.add(initModel("中非共和国", "+236"));
		// The last three entries of Z repeat names from the "常用" group with the same codes.
		// Because Z is appended last, a code lookup that scans from the front will find the "常用"
		// copy first.
		models_z.add(initModel("中国大陆", "+86"));
		models_z.add(initModel("澳门", "+853"));
		models_z.add(initModel("香港", "+852"));
		msg_z.setTitle("Z");
		msg_z.setModels(models_z);
		
		mList.add(msg_z);
		// The method only returns a value and has no side effects. The title-plus-list pairs are
		// the only grouping given to the caller; no letter-to-index map is built.
		return mList;
	}
	
	/**
	 * Passes name and code straight to the MobileAttributionModel constructor without checking or
	 * changing them, so the "+" prefix and the exact text are stored as given. Each call creates a
	 * new object, which is why repeated names in different sections are distinct instances.
	 */
	public static MobileAttributionModel initModel(String name,String code){
		return new MobileAttributionModel(name, code);
	}

}
