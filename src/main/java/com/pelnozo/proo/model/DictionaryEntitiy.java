/*
 * Holds the option dictionaries for profile attributes as a plain mutable bean with no logic of
 * its own. For many categories there is a List of strings and a Map of string keys to string
 * values. Alongside these sit a family of maps whose names end in 2, lists and maps split by
 * gender, one DictIndex holding a single string per category, and a default city string. Every
 * field is private, starts as null because no constructor assigns anything, and is reached only
 * through its own getter and setter. Each setter stores the reference it is given, and nothing
 * ties a List to its same-named Map or a Map to its Map2 counterpart, so any agreement between
 * them depends on whoever fills the object.
 */
package com.pelnozo.proo.model;

import java.util.List;
import java.util.Map;

/**
 * Only the implicit no-argument constructor exists, so a new instance is a blank container whose
 * getters return null until the matching setter has run. A reader that expects a category to be
 * filled must either handle null or make sure the setter was called first. Every field has a
 * get/set pair following JavaBean naming, which lets reflection-based tools that rely on that
 * pattern read and write fields by property name.
 */
public class DictionaryEntitiy {
    /**
     * drink
     */
    private List<String> drinkList;
    /**
     * Paired in name with drinkList but stored independently, so setting one never changes the
     * other and a key in this map need not appear in the list. Iteration order of the map depends
     * on the Map implementation the setter receives, so the list is the only container here with a
     * guaranteed order.
     */
    private Map<String,String> drinkMap;

    /**
     * workMoney
     */
    private List<String> workMoneyList;
    /**
     * Stores whatever Map reference the setter receives, with no check on keys or on null. A
     * caller looking something up must allow both for a null map and for an absent key, and
     * Map.get returns null in the absent-key case as well as for a key mapped to null.
     */
    private Map<String,String> workMoneyMap;


    /**
     * works
     */
    private List<String> workList;
    /**
     * Separate from workMap2 further down; the two fields have their own accessors, so updating
     * one leaves the other exactly as it was.
     */
    private Map<String,String> workMap;

    /**
     * Body type
     */
    private List<String> bodyTypeList;
    /**
     * DictIndex also carries a bodyType string, but nothing in this class ties that string to a
     * key of this map or to a position in bodyTypeList.
     */
    private Map<String,String> bodyTypeMap;

    /**
     * Height
     */
    private List<String> heightList;


    /**
     * hair
     */
    private List<String> hairList;

    /**
     * Hair has both a list and this map, whereas height has only heightList. Code that assumes
     * every list category has a map partner must treat height separately.
     */
    private Map<String,String> hairMap;


    /**
     * eyes
     */
    private List<String> eyesList;
    /**
     * Eyes has three containers in this class: eyesList, this map and eyesMap2. Each has its own
     * getter and setter, and nothing keeps them in step.
     */
    private Map<String,String> eyesMap;

    /**
     * smoke
     */
    private List<String> smokeList;
    /**
     * Keys and values are both plain strings, and any numeric meaning a key carries must be parsed
     * by the caller. For example, "1" and "01" would be two distinct keys here.
     */
    private Map<String,String> smokeMap;

    /**
     * exerciseHabits
     */
    private List<String> exerciseHabitsList;
    /**
     * The getter hands back the stored map itself. If the supplied map was modifiable, a caller
     * that puts or removes entries on the result changes what every later getExerciseHabitsMap
     * call sees.
     */
    private Map<String,String> exerciseHabitsMap;

    /**
     * Education
     */
    private List<String> educationList;
    /**
     * If the setter is given an unmodifiable map, a later attempt to mutate it through the
     * getter's result fails with UnsupportedOperationException raised by that map, since this
     * class adds no wrapping of its own.
     */
    private Map<String,String> educationMap;

    /**
     * interest
     */
    private List<String> interestList;
    /**
     * setInterestMap swaps only the reference. Anyone who fetched the previous map keeps that old
     * instance and will not see entries placed in the new one.
     */
    private Map<String,String> interestMap;


    /**
     * must identity
     */
    private List<String> needBabeList;
    /**
     * Shares its prefix with needBabeList, needBabeMap2 and the needBabe string in DictIndex, yet
     * all four are set and read separately with no cross-checking.
     */
    private Map<String,String> needBabeMap;

    /**
     * politicalViews
     */
    private List<String> politicalViewsList;
    /**
     * A null passed to setPoliticalViewsMap is stored as is, and getPoliticalViewsMap then returns
     * null. A reader cannot tell a category that was cleared this way from one that was never
     * filled.
     */
    private Map<String,String> politicalViewsMap;


    /**
     * futrue marriage
     */
    private List<String> marriageList;
    /**
     * Mirrored in name by marriageMap2. A reader picks one field explicitly, because no accessor
     * here falls back from the plain map to the 2 map or the reverse.
     */
    private Map<String,String> marriageMap;

    /**
     * pets
     */
    private List<String> petsList;
    /**
     * Like the other plain maps, this map's contents belong to the object that was passed in, so a
     * caller that kept that reference can still change the entries after the setter ran.
     */
    private Map<String,String> petsMap;

    /**
     * sport
     */
    private List<String> sportList;
    /**
     * Independent of sportList and sportMap2; replacing any one of the three leaves the other two
     * untouched.
     */
    private Map<String,String> sportMap;


    /**
     * constellation
     */
    private List<String> constellationList;
    /**
     * The DictIndex counterpart is named constellationId rather than constellation, so accessor
     * names differ across the two types: getConstellationMap here but getConstellationId on the
     * index.
     */
    private Map<String,String> constellationMap;


    /**
     * Whether to have children
     */
    private List<String> haveKidsList;
    /**
     * Also matched by haveKidsMap2 further down; the class holds both and never copies one into
     * the other.
     */
    private Map<String,String> haveKidsMap;

    /**
     * How many children do you have?
     */
    private List<String> howManyKidsList;
    /**
     * The list may hold duplicate strings while this map keeps at most one value per key. Putting
     * a key that is already present replaces its value, so two puts of the same key leave a single
     * entry, and the list and map can differ in size.
     */
    private Map<String,String> howManyKidsMap;

    /**
     * religious belief
     */
    private List<String> faithList;
    /**
     * Accepts any Map implementation through the setter; behaviour such as sorted keys or
     * insertion order comes only from the instance supplied.
     */
    private Map<String,String> faithMap;

    /**
     * language
     */
    private List<String> languageList;
    /**
     * The DictIndex field for this category is languages, plural, while the fields here use
     * language. Renaming on one side is not reflected on the other.
     */
    private Map<String,String> languageMap;


    /**
     * ethnicity
     */
    private List<String> ethnicityList;
    /**
     * Last field with a List partner. The gendered say-hello and question-tag lists that follow
     * have no map, and the maps that follow have no list.
     */
    private Map<String,String> ethnicityMap;


    /**
     * say hello (male)
     */
    private List<String> maleSayHelloList;

    /**
     * say hello (female)
     */
    private List<String> femaleSayHelloList;

    /**
     * question tags (male)
     */
    private List<String> maleQuestionTagList;

    /**
     * question tags (female)
     */
    private List<String> femaleQuestionTagList;


    /**
     * travel
     */
    private Map<String,String> travelMap;

    /**
     * loverTypeM
     */
    private Map<String,String> loverTypeMap2M;


    /**
     * loverTypeF
     */
    private Map<String,String> loverTypeMap2F;

    /**
     * distract
     */
    private Map<String,String> distractMap;

    /**
     * books
     */
    private Map<String,String> booksMap;

    /**
     * characteristics
     */
    private Map<String,String> characteristicsMap;

    /**
     * sex
     */
    private Map<String,String> sexAttrituteMap;

    /**
     * sex2
     */
    private Map<String,String> sexAttrituteMap2;

    /**
     * Expected sex place
     */
    private Map<String,String> expectedSexPlaceMap;

    /**
     * Expected sex place2
     */
    private Map<String,String> expectedSexPlaceMap2;

    /**
     * Expect to sex
     */
    private Map<String,String> expectedSexMap;

    /**
     *
     * Expect to sex2
     */
    private Map<String,String> expectedSexMap2;

    /**
     *
     * last sex time
     */
    private Map<String,String> lastSexMap;

    /**
     *
     * last sex time2
     */
    private Map<String,String> lastSexMap2;


    /**
     *
     * how many children
     */
    private Map<String,String> howManyKidsMap2;

    /**
     *
     * need kids
     */
    private Map<String,String> haveKidsMap2;


    /**
     *
     * marriage
     */
    private Map<String,String> marriageMap2;

    /**
     *
     * need babe
     */
    private Map<String,String> needBabeMap2;



    /**
     * house
     */
    private Map<String,String> houseMap2;


    /**
     * If the match is in the same country
     */
    private Map<String,String> diffAreaLoveIdMap2;


    /**
     * fitness
     */
    private Map<String,String> exerciseHabitsMap2;


    /**
     * smoke
     */
    private Map<String,String> smokeMap2;

    /**
     * drink
     */
    private Map<String,String> drinkMap2;

    /**
     * interest
     */
    private Map<String,String> interestMap2;

    /**
     * political views
     */
    private Map<String,String> politicalViewsMap2;

    /**
     * constellation
     */
    private Map<String,String> constellationMap2;
    

    /**
     * books
     */
    private Map<String,String> booksMap2;
    

    /**
     * characteristics
     */
    private Map<String,String> characteristicsMap2;


    /**
     * foods
     */
    private Map<String,String> foodsMap2;


    /**
     * hair
     */
    private Map<String,String> hairMap2;


    /**
     * language
     */
    private Map<String,String> languageMap2;


    /**
     * eyes
     */
    private Map<String,String> eyesMap2;


    /**
     * movies
     */
    private Map<String,String> moviesMap2;


    /**
     * music
     */
    private Map<String,String> musicMap2;


    /**
     * blood
     */
    private Map<String,String> bloodMap2;


    /**
     * diff character
     */
    private Map<String,String> distractMap2;


    /**
     * living with parents
     */
    private Map<String,String> liveWithParentMap2;

    /**
     * charm
     */
    private Map<String,String> charmMap2;

    /**
     * Ethnicity
     */
    private Map<String,String> ethnicityMap2;

    /**
     * sex before marriage
     */
    private Map<String,String> sexBefMarriedMap2;


    /**
     * body type
     */
    private Map<String,String> bodyTypeMap2;


    /**
     * pets
     */
    private Map<String,String> petsMap2;


    /**
     * faith
     */
    private Map<String,String> faithMap2;



    /**
     * travel
     */
    private Map<String,String> travelMap2;


    /**
     * education
     */
    private Map<String,String> educationMap2;


    /**
     * sport
     */
    private Map<String,String> sportMap2;


    /**
     * works
     */
    private Map<String,String> workMap2;


    /**
     * workMoney
     */
    private Map<String,String> workMoneyMap2;


    /**
     * All field index
     */
    private DictIndex dictIndex;


    /**
     * default city
     */
    private String defaultCity;
    
    /**
     * Static nested, so an instance holds no reference to an enclosing DictionaryEntitiy and can
     * be created on its own with new DictionaryEntitiy.DictIndex(). Its fields are public and also
     * have getters and setters that add no logic, so writing a field directly and calling its
     * setter have the same effect. Each field is a single String that stays null until assigned.
     * The outer object keeps one index through dictIndex, and setting a new index replaces the old
     * one as a whole.
     */
    public static class DictIndex {

        /**
         * needBabe
         */
        public String needBabe;


        /**
         * drink
         */
        public String drink;

        /**
         * hair
         */
        public String hair;


        /**
         * eyes
         */
        public String eyes;

        /**
         * interest
         */
        public String interest;


        /**
         * work
         */
        public String work;


        /**
         * income
         */
        public String income;


        /**
         * bodyType
         */
        public String bodyType;



        /**
         * smoke
         */
        public String smoke;



        /**
         * exerciseHabits
         */
        public String exerciseHabits;


        /**
         * education
         */
        public String education;


        /**
         * politicalViews
         */
        public String politicalViews;

        /**
         * constellation
         */
        public String constellationId;


        /**
         * marriage
         */
        public String marriage;




        /**
         * haveKids
         */
        public String haveKids;


        /**
         * languages
         */
        public String languages;



        /**
         * sport
         */
        public String sport;



        /**
         * howManyKids
         */
        public String howManyKids;

        /**
         * faith
         */
        public String faith;

        /**
         * ethnicity
         */
        public String ethnicity;


        /**
         * pets
         */
        public String pets;


        /**
         * Returns the public field directly, so a value written as index.needBabe = ... is visible
         * here without any further step.
         */
        public String getNeedBabe() {
            return needBabe;
        }

        /**
         * Accepts null or an empty string unchanged; no trimming or validation is applied.
         */
        public void setNeedBabe(String needBabe) {
            this.needBabe = needBabe;
        }

        public String getDrink() {
            return drink;
        }

        public void setDrink(String drink) {
            this.drink = drink;
        }

        /**
         * Reads the same field that direct access to hair reaches; there is no cached copy.
         */
        public String getHair() {
            return hair;
        }

        public void setHair(String hair) {
            this.hair = hair;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getWork() {
            return work;
        }

        public void setWork(String work) {
            this.work = work;
        }

        /**
         * Property name here is income, so bean-style access uses income even though the outer
         * class names its related containers differently.
         */
        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getBodyType() {
            return bodyType;
        }

        public void setBodyType(String bodyType) {
            this.bodyType = bodyType;
        }

        public String getEyes() {
            return eyes;
        }

        public void setEyes(String eyes) {
            this.eyes = eyes;
        }

        public String getSmoke() {
            return smoke;
        }

        public void setSmoke(String smoke) {
            this.smoke = smoke;
        }

        public String getExerciseHabits() {
            return exerciseHabits;
        }

        public void setExerciseHabits(String exerciseHabits) {
            this.exerciseHabits = exerciseHabits;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getPoliticalViews() {
            return politicalViews;
        }

        public void setPoliticalViews(String politicalViews) {
            this.politicalViews = politicalViews;
        }

        /**
         * Bean-style tools see this property as constellationId, not constellation, because
         * accessor names follow the field name.
         */
        public String getConstellationId() {
            return constellationId;
        }

        public void setConstellationId(String constellationId) {
            this.constellationId = constellationId;
        }

        public String getMarriage() {
            return marriage;
        }

        public void setMarriage(String marriage) {
            this.marriage = marriage;
        }

        public String getHaveKids() {
            return haveKids;
        }

        public void setHaveKids(String haveKids) {
            this.haveKids = haveKids;
        }

        /**
         * Exposes the plural property languages; the outer class's getLanguageMap and
         * getLanguageList use the singular form.
         */
        public String getLanguages() {
            return languages;
        }

        public void setLanguages(String languages) {
            this.languages = languages;
        }

        public String getSport() {
            return sport;
        }

        public void setSport(String sport) {
            this.sport = sport;
        }

        public String getHowManyKids() {
            return howManyKids;
        }

        public void setHowManyKids(String howManyKids) {
            this.howManyKids = howManyKids;
        }

        public String getFaith() {
            return faith;
        }

        public void setFaith(String faith) {
            this.faith = faith;
        }

        public String getEthnicity() {
            return ethnicity;
        }

        public void setEthnicity(String ethnicity) {
            this.ethnicity = ethnicity;
        }

        public String getPets() {
            return pets;
        }

        /**
         * Last accessor of the index. As with the others, assignment replaces any earlier value
         * with no notification to the enclosing object.
         */
        public void setPets(String pets) {
            this.pets = pets;
        }
    }

    /**
     * Returns the stored list itself, not a copy. Iteration order is whatever the supplied List
     * keeps, and duplicates are returned as stored.
     */
    public List<String> getDrinkList() {
        return drinkList;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that same list show
     * through getDrinkList.
     */
    public void setDrinkList(List<String> drinkList) {
        this.drinkList = drinkList;
    }

    public List<String> getBodyTypeList() {
        return bodyTypeList;
    }

    public void setBodyTypeList(List<String> bodyTypeList) {
        this.bodyTypeList = bodyTypeList;
    }

    /**
     * Height has only this list, with no map or map2 field anywhere in the class, so lookups by
     * key are not available for it here.
     */
    public List<String> getHeightList() {
        return heightList;
    }

    public void setHeightList(List<String> heightList) {
        this.heightList = heightList;
    }

    public List<String> getHairList() {
        return hairList;
    }

    public void setHairList(List<String> hairList) {
        this.hairList = hairList;
    }

    public List<String> getEyesList() {
        return eyesList;
    }

    public void setEyesList(List<String> eyesList) {
        this.eyesList = eyesList;
    }

    public List<String> getSmokeList() {
        return smokeList;
    }

    public void setSmokeList(List<String> smokeList) {
        this.smokeList = smokeList;
    }

    public List<String> getExerciseHabitsList() {
        return exerciseHabitsList;
    }

    public void setExerciseHabitsList(List<String> exerciseHabitsList) {
        this.exerciseHabitsList = exerciseHabitsList;
    }

    public List<String> getInterestList() {
        return interestList;
    }

    public void setInterestList(List<String> interestList) {
        this.interestList = interestList;
    }


    /**
     * Returns null until setWorkList runs, even if workMap or workMap2 has already been filled.
     */
    public List<String> getWorkList() {
        return workList;
    }

    public void setWorkList(List<String> workList) {
        this.workList = workList;
    }

    public List<String> getEducationList() {
        return educationList;
    }

    public void setEducationList(List<String> educationList) {
        this.educationList = educationList;
    }

    public List<String> getMarriageList() {
        return marriageList;
    }

    public void setMarriageList(List<String> marriageList) {
        this.marriageList = marriageList;
    }

    public List<String> getPoliticalViewsList() {
        return politicalViewsList;
    }

    public void setPoliticalViewsList(List<String> politicalViewsList) {
        this.politicalViewsList = politicalViewsList;
    }

    public List<String> getConstellationList() {
        return constellationList;
    }

    public void setConstellationList(List<String> constellationList) {
        this.constellationList = constellationList;
    }

    public List<String> getHaveKidsList() {
        return haveKidsList;
    }

    public void setHaveKidsList(List<String> haveKidsList) {
        this.haveKidsList = haveKidsList;
    }

    /**
     * Reads only needBabeList; the map variants have to be fetched through their own getters.
     */
    public List<String> getNeedBabeList() {
        return needBabeList;
    }

    public void setNeedBabeList(List<String> needBabeList) {
        this.needBabeList = needBabeList;
    }

    public List<String> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(List<String> languageList) {
        this.languageList = languageList;
    }

    public List<String> getSportList() {
        return sportList;
    }

    public void setSportList(List<String> sportList) {
        this.sportList = sportList;
    }

    public List<String> getWorkMoneyList() {
        return workMoneyList;
    }

    public void setWorkMoneyList(List<String> workMoneyList) {
        this.workMoneyList = workMoneyList;
    }

    public List<String> getPetsList() {
        return petsList;
    }

    public void setPetsList(List<String> petsList) {
        this.petsList = petsList;
    }

    public List<String> getFaithList() {
        return faithList;
    }

    public void setFaithList(List<String> faithList) {
        this.faithList = faithList;
    }

    /**
     * travelMap has no list partner, and travelMap2 is a separate field read through
     * getTravelMap2.
     */
    public Map<String, String> getTravelMap() {
        return travelMap;
    }

    public void setTravelMap(Map<String, String> travelMap) {
        this.travelMap = travelMap;
    }

    /**
     * Returns null until setDictIndex runs, so reading an index field through this getter without
     * a check raises NullPointerException on a fresh object.
     */
    public DictIndex getDictIndex() {
        return dictIndex;
    }

    /**
     * Stores the given index reference. Later field writes on that same DictIndex instance, by any
     * holder of it, are visible through getDictIndex.
     */
    public void setDictIndex(DictIndex dictIndex) {
        this.dictIndex = dictIndex;
    }

    /**
     * The M and F lover-type maps are separate fields, and choosing between them is left entirely
     * to the caller.
     */
    public Map<String, String> getLoverTypeMap2M() {
        return loverTypeMap2M;
    }

    public void setLoverTypeMap2M(Map<String, String> loverTypeMap2M) {
        this.loverTypeMap2M = loverTypeMap2M;
    }

    public Map<String, String> getLoverTypeMap2F() {
        return loverTypeMap2F;
    }

    public void setLoverTypeMap2F(Map<String, String> loverTypeMap2F) {
        this.loverTypeMap2F = loverTypeMap2F;
    }


    public Map<String, String> getDrinkMap() {
        return drinkMap;
    }

    public void setDrinkMap(Map<String, String> drinkMap) {
        this.drinkMap = drinkMap;
    }

    public Map<String, String> getHairMap() {
        return hairMap;
    }

    public void setHairMap(Map<String, String> hairMap) {
        this.hairMap = hairMap;
    }

    public Map<String, String> getEyesMap() {
        return eyesMap;
    }

    public void setEyesMap(Map<String, String> eyesMap) {
        this.eyesMap = eyesMap;
    }

    public Map<String, String> getSmokeMap() {
        return smokeMap;
    }

    public void setSmokeMap(Map<String, String> smokeMap) {
        this.smokeMap = smokeMap;
    }

    public Map<String, String> getExerciseHabitsMap() {
        return exerciseHabitsMap;
    }

    public void setExerciseHabitsMap(Map<String, String> exerciseHabitsMap) {
        this.exerciseHabitsMap = exerciseHabitsMap;
    }

    public Map<String, String> getEducationMap() {
        return educationMap;
    }

    public void setEducationMap(Map<String, String> educationMap) {
        this.educationMap = educationMap;
    }

    public Map<String, String> getInterestMap() {
        return interestMap;
    }

    public void setInterestMap(Map<String, String> interestMap) {
        this.interestMap = interestMap;
    }

    public Map<String, String> getWorkMap() {
        return workMap;
    }

    public void setWorkMap(Map<String, String> workMap) {
        this.workMap = workMap;
    }

    public Map<String, String> getWorkMoneyMap() {
        return workMoneyMap;
    }

    public void setWorkMoneyMap(Map<String, String> workMoneyMap) {
        this.workMoneyMap = workMoneyMap;
    }

    public Map<String, String> getBodyTypeMap() {
        return bodyTypeMap;
    }

    public void setBodyTypeMap(Map<String, String> bodyTypeMap) {
        this.bodyTypeMap = bodyTypeMap;
    }

    public Map<String, String> getNeedBabeMap() {
        return needBabeMap;
    }

    public void setNeedBabeMap(Map<String, String> needBabeMap) {
        this.needBabeMap = needBabeMap;
    }

    public Map<String, String> getPoliticalViewsMap() {
        return politicalViewsMap;
    }

    public void setPoliticalViewsMap(Map<String, String> politicalViewsMap) {
        this.politicalViewsMap = politicalViewsMap;
    }

    public Map<String, String> getMarriageMap() {
        return marriageMap;
    }

    public void setMarriageMap(Map<String, String> marriageMap) {
        this.marriageMap = marriageMap;
    }

    public Map<String, String> getPetsMap() {
        return petsMap;
    }

    public void setPetsMap(Map<String, String> petsMap) {
        this.petsMap = petsMap;
    }

    public Map<String, String> getSportMap() {
        return sportMap;
    }

    public void setSportMap(Map<String, String> sportMap) {
        this.sportMap = sportMap;
    }

    public Map<String, String> getConstellationMap() {
        return constellationMap;
    }

    public void setConstellationMap(Map<String, String> constellationMap) {
        this.constellationMap = constellationMap;
    }

    public Map<String, String> getHaveKidsMap() {
        return haveKidsMap;
    }

    public void setHaveKidsMap(Map<String, String> haveKidsMap) {
        this.haveKidsMap = haveKidsMap;
    }

    public Map<String, String> getLanguageMap() {
        return languageMap;
    }

    public void setLanguageMap(Map<String, String> languageMap) {
        this.languageMap = languageMap;
    }

    public Map<String, String> getFaithMap() {
        return faithMap;
    }

    public void setFaithMap(Map<String, String> faithMap) {
        this.faithMap = faithMap;
    }

    /**
     * Male and female say-hello lists are held apart; nothing here merges them or picks one by
     * default.
     */
    public List<String> getMaleSayHelloList() {
        return maleSayHelloList;
    }

    public void setMaleSayHelloList(List<String> maleSayHelloList) {
        this.maleSayHelloList = maleSayHelloList;
    }

    public List<String> getFemaleSayHelloList() {
        return femaleSayHelloList;
    }

    public void setFemaleSayHelloList(List<String> femaleSayHelloList) {
        this.femaleSayHelloList = femaleSayHelloList;
    }

    /**
     * Male and female question-tag lists are likewise separate, and either one may be null while
     * the other is set.
     */
    public List<String> getMaleQuestionTagList() {
        return maleQuestionTagList;
    }

    public void setMaleQuestionTagList(List<String> maleQuestionTagList) {
        this.maleQuestionTagList = maleQuestionTagList;
    }

    public List<String> getFemaleQuestionTagList() {
        return femaleQuestionTagList;
    }

    public void setFemaleQuestionTagList(List<String> femaleQuestionTagList) {
        this.femaleQuestionTagList = femaleQuestionTagList;
    }

    public Map<String, String> getDistractMap() {
        return distractMap;
    }

    public void setDistractMap(Map<String, String> distractMap) {
        this.distractMap = distractMap;
    }

    public Map<String, String> getBooksMap() {
        return booksMap;
    }

    public void setBooksMap(Map<String, String> booksMap) {
        this.booksMap = booksMap;
    }

    public Map<String, String> getCharacteristicsMap() {
        return characteristicsMap;
    }

    public void setCharacteristicsMap(Map<String, String> characteristicsMap) {
        this.characteristicsMap = characteristicsMap;
    }

    /**
     * Returns sexAttrituteMap only; sexAttrituteMap2 is an unrelated field with its own getter.
     */
    public Map<String, String> getSexAttrituteMap() {
        return sexAttrituteMap;
    }

    public void setSexAttrituteMap(Map<String, String> sexAttrituteMap) {
        this.sexAttrituteMap = sexAttrituteMap;
    }

    public Map<String, String> getExpectedSexPlaceMap() {
        return expectedSexPlaceMap;
    }

    public void setExpectedSexPlaceMap(Map<String, String> expectedSexPlaceMap) {
        this.expectedSexPlaceMap = expectedSexPlaceMap;
    }

    public Map<String, String> getExpectedSexMap() {
        return expectedSexMap;
    }

    public void setExpectedSexMap(Map<String, String> expectedSexMap) {
        this.expectedSexMap = expectedSexMap;
    }

    public Map<String, String> getLastSexMap() {
        return lastSexMap;
    }

    public void setLastSexMap(Map<String, String> lastSexMap) {
        this.lastSexMap = lastSexMap;
    }

    public Map<String, String> getHowManyKidsMap() {
        return howManyKidsMap;
    }

    public void setHowManyKidsMap(Map<String, String> howManyKidsMap) {
        this.howManyKidsMap = howManyKidsMap;
    }

    public List<String> getHowManyKidsList() {
        return howManyKidsList;
    }

    public void setHowManyKidsList(List<String> howManyKidsList) {
        this.howManyKidsList = howManyKidsList;
    }

    public Map<String, String> getEthnicityMap() {
        return ethnicityMap;
    }

    public void setEthnicityMap(Map<String, String> ethnicityMap) {
        this.ethnicityMap = ethnicityMap;
    }

    public List<String> getEthnicityList() {
        return ethnicityList;
    }

    public void setEthnicityList(List<String> ethnicityList) {
        this.ethnicityList = ethnicityList;
    }

    /**
     * Independent of sexAttrituteMap; setting one leaves the other at its previous value,
     * including null.
     */
    public Map<String, String> getSexAttrituteMap2() {
        return sexAttrituteMap2;
    }

    public void setSexAttrituteMap2(Map<String, String> sexAttrituteMap2) {
        this.sexAttrituteMap2 = sexAttrituteMap2;
    }

    public Map<String, String> getExpectedSexPlaceMap2() {
        return expectedSexPlaceMap2;
    }

    public void setExpectedSexPlaceMap2(Map<String, String> expectedSexPlaceMap2) {
        this.expectedSexPlaceMap2 = expectedSexPlaceMap2;
    }

    public Map<String, String> getExpectedSexMap2() {
        return expectedSexMap2;
    }

    public void setExpectedSexMap2(Map<String, String> expectedSexMap2) {
        this.expectedSexMap2 = expectedSexMap2;
    }

    public Map<String, String> getLastSexMap2() {
        return lastSexMap2;
    }

    public void setLastSexMap2(Map<String, String> lastSexMap2) {
        this.lastSexMap2 = lastSexMap2;
    }

    public Map<String, String> getHowManyKidsMap2() {
        return howManyKidsMap2;
    }

    public void setHowManyKidsMap2(Map<String, String> howManyKidsMap2) {
        this.howManyKidsMap2 = howManyKidsMap2;
    }

    public Map<String, String> getHaveKidsMap2() {
        return haveKidsMap2;
    }

    public void setHaveKidsMap2(Map<String, String> haveKidsMap2) {
        this.haveKidsMap2 = haveKidsMap2;
    }

    public Map<String, String> getMarriageMap2() {
        return marriageMap2;
    }

    public void setMarriageMap2(Map<String, String> marriageMap2) {
        this.marriageMap2 = marriageMap2;
    }

    public Map<String, String> getNeedBabeMap2() {
        return needBabeMap2;
    }

    public void setNeedBabeMap2(Map<String, String> needBabeMap2) {
        this.needBabeMap2 = needBabeMap2;
    }

    /**
     * houseMap2 has no plain map or list counterpart in this class.
     */
    public Map<String, String> getHouseMap2() {
        return houseMap2;
    }

    public void setHouseMap2(Map<String, String> houseMap2) {
        this.houseMap2 = houseMap2;
    }

    /**
     * Returns the stored map reference as is; like the other 2 maps it is null until its setter is
     * called.
     */
    public Map<String, String> getDiffAreaLoveIdMap2() {
        return diffAreaLoveIdMap2;
    }

    public void setDiffAreaLoveIdMap2(Map<String, String> diffAreaLoveIdMap2) {
        this.diffAreaLoveIdMap2 = diffAreaLoveIdMap2;
    }

    public Map<String, String> getExerciseHabitsMap2() {
        return exerciseHabitsMap2;
    }

    public void setExerciseHabitsMap2(Map<String, String> exerciseHabitsMap2) {
        this.exerciseHabitsMap2 = exerciseHabitsMap2;
    }

    public Map<String, String> getSmokeMap2() {
        return smokeMap2;
    }

    public void setSmokeMap2(Map<String, String> smokeMap2) {
        this.smokeMap2 = smokeMap2;
    }

    public Map<String, String> getDrinkMap2() {
        return drinkMap2;
    }

    public void setDrinkMap2(Map<String, String> drinkMap2) {
        this.drinkMap2 = drinkMap2;
    }

    public Map<String, String> getInterestMap2() {
        return interestMap2;
    }

    public void setInterestMap2(Map<String, String> interestMap2) {
        this.interestMap2 = interestMap2;
    }

    public Map<String, String> getPoliticalViewsMap2() {
        return politicalViewsMap2;
    }

    public void setPoliticalViewsMap2(Map<String, String> politicalViewsMap2) {
        this.politicalViewsMap2 = politicalViewsMap2;
    }

    public Map<String, String> getConstellationMap2() {
        return constellationMap2;
    }

    public void setConstellationMap2(Map<String, String> constellationMap2) {
        this.constellationMap2 = constellationMap2;
    }

    public Map<String, String> getBooksMap2() {
        return booksMap2;
    }

    public void setBooksMap2(Map<String, String> booksMap2) {
        this.booksMap2 = booksMap2;
    }

    public Map<String, String> getFoodsMap2() {
        return foodsMap2;
    }

    public void setFoodsMap2(Map<String, String> foodsMap2) {
        this.foodsMap2 = foodsMap2;
    }

    public Map<String, String> getHairMap2() {
        return hairMap2;
    }

    public void setHairMap2(Map<String, String> hairMap2) {
        this.hairMap2 = hairMap2;
    }

    public Map<String, String> getCharacteristicsMap2() {
        return characteristicsMap2;
    }

    public void setCharacteristicsMap2(Map<String, String> characteristicsMap2) {
        this.characteristicsMap2 = characteristicsMap2;
    }

    public Map<String, String> getDistractMap2() {
        return distractMap2;
    }

    public void setDistractMap2(Map<String, String> distractMap2) {
        this.distractMap2 = distractMap2;
    }

    /**
     * liveWithParentMap2 appears only in the 2 family, with no plain map or list alongside it.
     */
    public Map<String, String> getLiveWithParentMap2() {
        return liveWithParentMap2;
    }

    public void setLiveWithParentMap2(Map<String, String> liveWithParentMap2) {
        this.liveWithParentMap2 = liveWithParentMap2;
    }

    public Map<String, String> getCharmMap2() {
        return charmMap2;
    }

    public void setCharmMap2(Map<String, String> charmMap2) {
        this.charmMap2 = charmMap2;
    }

    public Map<String, String> getEthnicityMap2() {
        return ethnicityMap2;
    }

    public void setEthnicityMap2(Map<String, String> ethnicityMap2) {
        this.ethnicityMap2 = ethnicityMap2;
    }

    public Map<String, String> getBodyTypeMap2() {
        return bodyTypeMap2;
    }

    public void setBodyTypeMap2(Map<String, String> bodyTypeMap2) {
        this.bodyTypeMap2 = bodyTypeMap2;
    }

    public Map<String, String> getPetsMap2() {
        return petsMap2;
    }

    public void setPetsMap2(Map<String, String> petsMap2) {
        this.petsMap2 = petsMap2;
    }

    public Map<String, String> getFaithMap2() {
        return faithMap2;
    }

    public void setFaithMap2(Map<String, String> faithMap2) {
        this.faithMap2 = faithMap2;
    }

    public Map<String, String> getEyesMap2() {
        return eyesMap2;
    }

    public void setEyesMap2(Map<String, String> eyesMap2) {
        this.eyesMap2 = eyesMap2;
    }

    public Map<String, String> getLanguageMap2() {
        return languageMap2;
    }

    public void setLanguageMap2(Map<String, String> languageMap2) {
        this.languageMap2 = languageMap2;
    }

    public Map<String, String> getMoviesMap2() {
        return moviesMap2;
    }

    public void setMoviesMap2(Map<String, String> moviesMap2) {
        this.moviesMap2 = moviesMap2;
    }

    public Map<String, String> getMusicMap2() {
        return musicMap2;
    }

    public void setMusicMap2(Map<String, String> musicMap2) {
        this.musicMap2 = musicMap2;
    }

    /**
     * bloodMap2, like moviesMap2 and musicMap2 above it, exists only as a 2 map.
     */
    public Map<String, String> getBloodMap2() {
        return bloodMap2;
    }

    public void setBloodMap2(Map<String, String> bloodMap2) {
        this.bloodMap2 = bloodMap2;
    }

    public Map<String, String> getTravelMap2() {
        return travelMap2;
    }

    public void setTravelMap2(Map<String, String> travelMap2) {
        this.travelMap2 = travelMap2;
    }

    public Map<String, String> getSexBefMarriedMap2() {
        return sexBefMarriedMap2;
    }

    public void setSexBefMarriedMap2(Map<String, String> sexBefMarriedMap2) {
        this.sexBefMarriedMap2 = sexBefMarriedMap2;
    }

    public Map<String, String> getEducationMap2() {
        return educationMap2;
    }

    public void setEducationMap2(Map<String, String> educationMap2) {
        this.educationMap2 = educationMap2;
    }

    public Map<String, String> getSportMap2() {
        return sportMap2;
    }

    public void setSportMap2(Map<String, String> sportMap2) {
        this.sportMap2 = sportMap2;
    }

    public Map<String, String> getWorkMap2() {
        return workMap2;
    }

    public void setWorkMap2(Map<String, String> workMap2) {
        this.workMap2 = workMap2;
    }

    /**
     * Last of the collection accessors; the same get-returns-stored-reference and
     * set-replaces-reference behaviour applies as for every earlier map.
     */
    public Map<String, String> getWorkMoneyMap2() {
        return workMoneyMap2;
    }

    public void setWorkMoneyMap2(Map<String, String> workMoneyMap2) {
        this.workMoneyMap2 = workMoneyMap2;
    }

    /**
     * A plain String, null until setDefaultCity runs. Because String is immutable, the result of
     * this getter cannot change the stored value.
     */
    public String getDefaultCity() {
        return defaultCity;
    }

    /**
     * Replaces any earlier value with no trimming or validation, so an empty string or null is
     * stored exactly as passed.
     */
    public void setDefaultCity(String defaultCity) {
        this.defaultCity = defaultCity;
    }
}
