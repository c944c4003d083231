/*
 * Maps named icons to Android drawable resource ids. An abstract base stores one int id, and final
 * nested subclasses each stand for one icon. Most subclasses build one INSTANCE from a literal id,
 * repeat that literal as a static resId, and override equals, hashCode and toString so that
 * identity rests on the class and never on the stored id. An id is read either from a static
 * constant, which is inlined at compile time when it is a literal, or from getResId on an object.
 * Several subclasses share an id. Six at the end keep Object equality and take their ids from R,
 * and five holders re-export ids under other names.
 */
package app.icons;

// Icon entries; each singleton carries the drawable resource id it shows.
public abstract class IconResource {
   // Each entry also repeats its id as a static resId, which Kotlin callers read as
   // IconResource.Entry.resId.
   public final int resId;

   /**
    * Stores the id with no check, so any int is accepted. The class is abstract, so this runs only
    * while a subclass object is being built. Each nested subclass passes its own constructor
    * argument here, not its static constant.
    */
   public IconResource(int resId) {
      this.resId = resId;
   }

   /**
    * Final, so no subclass can change what it reads. It returns the instance field, never a nested
    * static resId. A caller holding an IconResource of unknown kind should use this rather than a
    * static field, because the compiler picks a static field from the declared type, not from the
    * object at run time.
    */
   public final int getResId() {
      return this.resId;
   }

   /**
    * Shows the shape that most entries below repeat: a public constructor, one INSTANCE built when
    * the class initializes, a literal resId equal to INSTANCE's id, and equals, hashCode and
    * toString that never look at the id. Because the constructor is public, INSTANCE is the usual
    * value, but more instances can be made, each carrying whatever id it was given.
    */
   public static final class AIChatsFeature extends IconResource {
      /**
       * Built once, during class initialization, which the JVM runs before first active use and
       * only once per class loader, so every reader sees this same object. Initializing this class
       * first initializes IconResource as its superclass, and that step also builds the outer
       * iconSet.
       */
      public static final IconResource.AIChatsFeature INSTANCE = new IconResource.AIChatsFeature(2131230860);
      /**
       * A literal, so AIChatsFeature.resId is a compile-time constant copied into each class that
       * reads it. Reading it does not initialize this class, and a changed value reaches those
       * readers only when they are recompiled. The argument given to INSTANCE above must change
       * with it, or getResId and this field disagree.
       */
      public static final int resId = 2131230860;

      /**
       * The parameter shadows the static resId inside the constructor, so super receives the
       * caller's argument rather than 2131230860.
       */
      public AIChatsFeature(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         // Equality goes by class alone. The reference test is only a shortcut; the instanceof
         // test settles every other case, and it is false for null and for every other entry
         // class, since each is final. The stored id is never compared, so new
         // AIChatsFeature(1).equals(AIChatsFeature.INSTANCE) is true although the ids are 1 and
         // 2131230860.
         if (this == other) {
            return true;
         } else {
            return !(other instanceof AIChatsFeature) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         // A fixed number, not derived from the id, which keeps hashCode in step with equals. All
         // instances of this class equal one another, so all must hash alike. A HashSet given
         // INSTANCE and new AIChatsFeature(1) ends up with one element.
         return -1350978047;
      }

      @Override
      public final String toString() {
         // A fixed label that ignores the id. Here it matches the simple class name, but several
         // entries below print a different string, so in general the label cannot stand in for the
         // class name.
         return "AIChatsFeature";
      }
   }

   public static final class AIImageModel extends IconResource {
      /**
       * Must pass the same literal as resId on the next line, because nothing ties the two
       * together. getResId on this object returns what is passed here, 2131230858, while
       * AIImageModel.resId returns the literal below. Editing only one of them splits the two
       * reads apart without any error.
       */
      public static final IconResource.AIImageModel INSTANCE = new IconResource.AIImageModel(2131230858);
      public static final int resId = 2131230858;

      public AIImageModel(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof AIImageModel) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 27161524;
      }

      @Override
      public final String toString() {
         return "AIImageModel";
      }
   }

   /**
    * PermissionManagerAccessibility further down holds 2131230846, next to this class's
    * 2131230845. The two are separate classes, so their INSTANCE values never compare equal.
    * Picking the wrong one shows a different drawable and raises no error.
    */
   public static final class Accessibility extends IconResource {
      public static final IconResource.Accessibility INSTANCE = new IconResource.Accessibility(2131230845);
      public static final int resId = 2131230845;

      public Accessibility(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Accessibility) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1180357104;
      }

      @Override
      public final String toString() {
         return "Accessibility";
      }
   }

   /**
    * Every Account object hashes to -404344721 and equals every other Account, whichever id it
    * holds. A map keyed by Account therefore keeps at most one Account entry: a put under new
    * Account(7) after a put under INSTANCE replaces the value and keeps the first key.
    */
   public static final class Account extends IconResource {
      public static final IconResource.Account INSTANCE = new IconResource.Account(2131230847);
      public static final int resId = 2131230847;

      public Account(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // Account is final, so instanceof Account matches exactly this class, and equals stays
            // symmetric: for any two objects, a.equals(b) and b.equals(a) give the same answer.
            // The same holds for every entry that overrides equals this way.
            return !(other instanceof Account) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -404344721;
      }

      @Override
      public final String toString() {
         return "Account";
      }
   }

   /**
    * AddAIChat at 2131230848, NotesAdd at 2131230849 and AddPlan at 2131230850 hold neighbouring
    * ids but are three classes. equals accepts only its own class, so a set of all three INSTANCE
    * values has three elements.
    */
   public static final class AddAIChat extends IconResource {
      public static final IconResource.AddAIChat INSTANCE = new IconResource.AddAIChat(2131230848);
      public static final int resId = 2131230848;

      public AddAIChat(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof AddAIChat) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -756771517;
      }

      @Override
      public final String toString() {
         return "AddAIChat";
      }
   }

   /**
    * AddPlan and AddTask differ by one in id (2131230850 and 2131230851) and have separate fixed
    * hashes, -375724628 and -375615480. A hashed collection keeps them apart, and equals tells
    * them apart by class.
    */
   public static final class AddPlan extends IconResource {
      public static final IconResource.AddPlan INSTANCE = new IconResource.AddPlan(2131230850);
      public static final int resId = 2131230850;

      public AddPlan(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof AddPlan) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -375724628;
      }

      @Override
      public final String toString() {
         return "AddPlan";
      }
   }

   public static final class AddTask extends IconResource {
      public static final IconResource.AddTask INSTANCE = new IconResource.AddTask(2131230851);
      public static final int resId = 2131230851;

      public AddTask(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof AddTask) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -375615480;
      }

      @Override
      public final String toString() {
         return "AddTask";
      }
   }

   /**
    * Alert.INSTANCE.hashCode() and new Alert(9).hashCode() are both 1899288606, and the two
    * objects are equal, although getResId() gives 2131230861 for the first and 9 for the second.
    */
   public static final class Alert extends IconResource {
      public static final IconResource.Alert INSTANCE = new IconResource.Alert(2131230861);
      public static final int resId = 2131230861;

      public Alert(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Alert) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1899288606;
      }

      @Override
      public final String toString() {
         return "Alert";
      }
   }

   /**
    * AppLogo (2131230862) and AppLogoOrange (2131230863) are unrelated under equals, whatever ids
    * their instances carry. Choosing between the two drawables means choosing the class, not
    * passing a different id to one class.
    */
   public static final class AppLogo extends IconResource {
      public static final IconResource.AppLogo INSTANCE = new IconResource.AppLogo(2131230862);
      public static final int resId = 2131230862;

      public AppLogo(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof AppLogo) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -21208658;
      }

      @Override
      public final String toString() {
         return "AppLogo";
      }
   }

   public static final class AppLogoOrange extends IconResource {
      public static final IconResource.AppLogoOrange INSTANCE = new IconResource.AppLogoOrange(2131230863);
      public static final int resId = 2131230863;

      public AppLogoOrange(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof AppLogoOrange) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1074857604;
      }

      @Override
      public final String toString() {
         return "AppLogoOrange";
      }
   }

   /**
    * ArchiveOutline near the end of the file names another drawable and keeps Object equality, so
    * Archive.INSTANCE.equals(ArchiveOutline.INSTANCE) is false. UnArchive is also a distinct
    * class, with its own id 2131231296.
    */
   public static final class Archive extends IconResource {
      public static final IconResource.Archive INSTANCE = new IconResource.Archive(2131230864);
      /**
       * Must stay below INSTANCE. Static fields that are not constants initialize from top to
       * bottom, so above INSTANCE this would copy null. Its declared type is IconResource, so
       * icon.resId reads the base instance field, 2131230864 here, rather than the static
       * constant; the two agree for INSTANCE.
       */
      public static final IconResource icon = INSTANCE;
      public static final int resId = 2131230864;

      public Archive(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Archive) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 24872708;
      }

      @Override
      public final String toString() {
         return "Archive";
      }
   }

   public static final class Attachment extends IconResource {
      public static final IconResource.Attachment INSTANCE = new IconResource.Attachment(2131230866);
      public static final int resId = 2131230866;

      public Attachment(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Attachment) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 389608353;
      }

      @Override
      public final String toString() {
         return "Attachment";
      }
   }

   /**
    * BadResponse (2131230872) and GoodResponse (2131231068) are separate classes with unrelated
    * ids. Neither holds any state besides the id, so moving from one to the other means replacing
    * the INSTANCE a caller holds.
    */
   public static final class BadResponse extends IconResource {
      public static final IconResource.BadResponse INSTANCE = new IconResource.BadResponse(2131230872);
      public static final int resId = 2131230872;

      public BadResponse(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof BadResponse) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1704907944;
      }

      @Override
      public final String toString() {
         return "BadResponse";
      }
   }

   public static final class Bolt extends IconResource {
      public static final IconResource.Bolt INSTANCE = new IconResource.Bolt(2131230875);
      public static final int resId = 2131230875;

      public Bolt(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Bolt) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -631436397;
      }

      @Override
      public final String toString() {
         return "Bolt";
      }
   }

   public static final class Build2 extends IconResource {
      public static final IconResource.Build2 INSTANCE = new IconResource.Build2(2131230884);
      public static final int resId = 2131230884;

      public Build2(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Build2) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1900483888;
      }

      @Override
      public final String toString() {
         // Prints "Build", not the class name Build2, so toString() and getClass().getSimpleName()
         // disagree here. Date2, Files2, Service2 and Settings2 below likewise print their names
         // without the 2.
         return "Build";
      }
   }

   public static final class Camera extends IconResource {
      public static final IconResource.Camera INSTANCE = new IconResource.Camera(2131230887);
      public static final int resId = 2131230887;

      public Camera(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Camera) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1204269917;
      }

      @Override
      public final String toString() {
         return "Camera";
      }
   }

   public static final class ClaudeLogo extends IconResource {
      public static final IconResource.ClaudeLogo INSTANCE = new IconResource.ClaudeLogo(2131230889);
      public static final int resId = 2131230889;

      public ClaudeLogo(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof ClaudeLogo) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -882220825;
      }

      @Override
      public final String toString() {
         return "ClaudeLogo";
      }
   }

   /**
    * Close and TickError both pass 2131230890, so they show one drawable. Yet
    * Close.INSTANCE.equals(TickError.INSTANCE) is false, and their hashes, 1901145274 and
    * -301914067, differ: the class, not the id, carries the identity.
    */
   public static final class Close extends IconResource {
      public static final IconResource.Close INSTANCE = new IconResource.Close(2131230890);
      public static final int resId = 2131230890;

      public Close(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Close) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1901145274;
      }

      @Override
      public final String toString() {
         return "Close";
      }
   }

   public static final class Copy extends IconResource {
      public static final IconResource.Copy INSTANCE = new IconResource.Copy(2131230938);
      public static final int resId = 2131230938;

      public Copy(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Copy) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -631406477;
      }

      @Override
      public final String toString() {
         return "Copy";
      }
   }

   public static final class CreateWithAI extends IconResource {
      public static final IconResource.CreateWithAI INSTANCE = new IconResource.CreateWithAI(2131230939);
      public static final int resId = 2131230939;

      public CreateWithAI(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof CreateWithAI) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -469208440;
      }

      @Override
      public final String toString() {
         return "CreateWithAI";
      }
   }

   /**
    * Shares 2131230955 with DownOk. Equal ids do not make equal entries:
    * CustomTimePickerDown.INSTANCE.equals(DownOk.INSTANCE) is false, so code that compares entries
    * sees two icons even though both point at one drawable.
    */
   public static final class CustomTimePickerDown extends IconResource {
      public static final IconResource.CustomTimePickerDown INSTANCE = new IconResource.CustomTimePickerDown(2131230955);
      public static final int resId = 2131230955;

      public CustomTimePickerDown(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof CustomTimePickerDown) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1613795276;
      }

      @Override
      public final String toString() {
         return "CustomTimePickerDown";
      }
   }

   /**
    * Shares 2131231298 with UpOk, while CustomTimePickerDown sits at 2131230955. The time-picker
    * pair thus matches DownOk and UpOk id for id, and each class still compares unequal to its
    * twin.
    */
   public static final class CustomTimePickerUp extends IconResource {
      public static final IconResource.CustomTimePickerUp INSTANCE = new IconResource.CustomTimePickerUp(2131231298);
      public static final int resId = 2131231298;

      public CustomTimePickerUp(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof CustomTimePickerUp) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1020673093;
      }

      @Override
      public final String toString() {
         return "CustomTimePickerUp";
      }
   }

   public static final class Cyclone extends IconResource {
      public static final IconResource.Cyclone INSTANCE = new IconResource.Cyclone(2131230941);
      public static final int resId = 2131230941;

      public Cyclone(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Cyclone) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 2000408809;
      }

      @Override
      public final String toString() {
         return "Cyclone";
      }
   }

   public static final class Date2 extends IconResource {
      public static final IconResource.Date2 INSTANCE = new IconResource.Date2(2131230942);
      public static final int resId = 2131230942;

      public Date2(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Date2) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -631390036;
      }

      @Override
      public final String toString() {
         return "Date";
      }
   }

   public static final class DeepSeekLogo extends IconResource {
      public static final IconResource.DeepSeekLogo INSTANCE = new IconResource.DeepSeekLogo(2131230943);
      public static final int resId = 2131230943;
      /**
       * A second name for the same literal. Since resId is a constant variable, this is one too,
       * so it is inlined wherever it is read, reading it does not initialize the class, and its
       * place after resId has no effect on its value.
       */
      public static final int iconRes = resId;

      public DeepSeekLogo(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof DeepSeekLogo) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1073302451;
      }

      @Override
      public final String toString() {
         return "DeepSeekLogo";
      }
   }

   public static final class DeviceAdmin extends IconResource {
      public static final IconResource.DeviceAdmin INSTANCE = new IconResource.DeviceAdmin(2131230951);
      public static final int resId = 2131230951;

      public DeviceAdmin(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof DeviceAdmin) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1639108645;
      }

      @Override
      public final String toString() {
         return "DeviceAdmin";
      }
   }

   public static final class DownOk extends IconResource {
      public static final IconResource.DownOk INSTANCE = new IconResource.DownOk(2131230955);
      public static final int resId = 2131230955;

      public DownOk(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof DownOk) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1162405988;
      }

      @Override
      public final String toString() {
         return "DownOk";
      }
   }

   public static final class DragDrop extends IconResource {
      public static final IconResource.DragDrop INSTANCE = new IconResource.DragDrop(2131230956);
      public static final int resId = 2131230956;

      public DragDrop(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof DragDrop) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1645230145;
      }

      @Override
      public final String toString() {
         return "DragDrop";
      }
   }

   public static final class Discover extends IconResource {
      public static final IconResource.Discover INSTANCE = new IconResource.Discover(2131230952);
      public static final int resId = 2131230952;

      public Discover(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Discover) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -816437817;
      }

      @Override
      public final String toString() {
         // Prints the upper-case "DISCOVER", unlike most entries, whose labels keep the class
         // name's case; Essence and Vision do the same. A string comparison against this label
         // must use the upper-case form, because String.equals is case-sensitive.
         return "DISCOVER";
      }
   }

   public static final class Essence extends IconResource {
      public static final IconResource.Essence INSTANCE = new IconResource.Essence(2131230967);
      public static final int resId = 2131230967;

      public Essence(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Essence) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1623430126;
      }

      @Override
      public final String toString() {
         return "ESSENCE";
      }
   }

   public static final class Edit extends IconResource {
      public static final IconResource.Edit INSTANCE = new IconResource.Edit(2131230959);
      /**
       * Like Archive.icon, it must stay below INSTANCE or it captures null during static
       * initialization. It is typed as IconResource, so a read of resId through it reaches the
       * instance field, 2131230959 here.
       */
      public static final IconResource icon = INSTANCE;
      public static final int resId = 2131230959;

      public Edit(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Edit) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -631357688;
      }

      @Override
      public final String toString() {
         return "Edit";
      }
   }

   /**
    * Its id, 2131230874, is one below Bolt's 2131230875. The two are different classes and
    * different drawables, and neither equals the other.
    */
   public static final class EditNoteTextOptionsBold extends IconResource {
      public static final IconResource.EditNoteTextOptionsBold INSTANCE = new IconResource.EditNoteTextOptionsBold(2131230874);
      public static final int resId = 2131230874;

      public EditNoteTextOptionsBold(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof EditNoteTextOptionsBold) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1339739228;
      }

      @Override
      public final String toString() {
         return "EditNoteTextOptionsBold";
      }
   }

   /**
    * Its id, 2131231100, sits one below LeftOk's 2131231101. The numeric order of ids does not
    * follow the order of classes in this file, so an entry cannot be found by scanning ids next to
    * a known one.
    */
   public static final class EditNoteTextOptionsItalic extends IconResource {
      public static final IconResource.EditNoteTextOptionsItalic INSTANCE = new IconResource.EditNoteTextOptionsItalic(2131231100);
      public static final int resId = 2131231100;

      public EditNoteTextOptionsItalic(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof EditNoteTextOptionsItalic) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -796085689;
      }

      @Override
      public final String toString() {
         return "EditNoteTextOptionsItalic";
      }
   }

   public static final class EmptySelect extends IconResource {
      public static final IconResource.EmptySelect INSTANCE = new IconResource.EmptySelect(2131230965);
      public static final int resId = 2131230965;

      public EmptySelect(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof EmptySelect) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1101032939;
      }

      @Override
      public final String toString() {
         return "EmptySelect";
      }
   }

   public static final class Encrypted extends IconResource {
      public static final IconResource.Encrypted INSTANCE = new IconResource.Encrypted(2131230966);
      public static final int resId = 2131230966;

      public Encrypted(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Encrypted) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1412585350;
      }

      @Override
      public final String toString() {
         return "Encrypted";
      }
   }

   /**
    * Export (2131231049) and SettingsExport (2131231247) are separate entries with separate ids
    * and never compare equal. Import and SettingsImport stand in the same relation.
    */
   public static final class Export extends IconResource {
      public static final IconResource.Export INSTANCE = new IconResource.Export(2131231049);
      public static final int resId = 2131231049;

      public Export(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Export) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1125671630;
      }

      @Override
      public final String toString() {
         return "Export";
      }
   }

   /**
    * Shares 2131231050 with ShowPassword, so both show one drawable, while HidePassword uses its
    * own 2131231072. Eyes.INSTANCE and ShowPassword.INSTANCE stay unequal, with hashes -631337632
    * and -1744396362.
    */
   public static final class Eyes extends IconResource {
      public static final IconResource.Eyes INSTANCE = new IconResource.Eyes(2131231050);
      public static final int resId = 2131231050;

      public Eyes(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Eyes) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -631337632;
      }

      @Override
      public final String toString() {
         return "Eyes";
      }
   }

   public static final class FCSFeature extends IconResource {
      public static final IconResource.FCSFeature INSTANCE = new IconResource.FCSFeature(2131231053);
      public static final int resId = 2131231053;

      public FCSFeature(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof FCSFeature) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -2041947842;
      }

      @Override
      public final String toString() {
         return "FCSFeature";
      }
   }

   public static final class FCoin extends IconResource {
      public static final IconResource.FCoin INSTANCE = new IconResource.FCoin(2131231052);
      public static final int resId = 2131231052;

      public FCoin(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof FCoin) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1902694105;
      }

      @Override
      public final String toString() {
         return "FCoin";
      }
   }

   public static final class FileManager extends IconResource {
      public static final IconResource.FileManager INSTANCE = new IconResource.FileManager(2131231055);
      public static final int resId = 2131231055;

      public FileManager(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof FileManager) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1628994605;
      }

      @Override
      public final String toString() {
         return "FileManager";
      }
   }

   public static final class Files2 extends IconResource {
      public static final IconResource.Files2 INSTANCE = new IconResource.Files2(2131231056);
      public static final int resId = 2131231056;

      public Files2(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Files2) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1903823161;
      }

      @Override
      public final String toString() {
         // Prints "Files" for the class Files2. Among FileManager, FilesAdd, FilesFCS and
         // FilesFeature close by, it is the only one whose label differs from its class name.
         return "Files";
      }
   }

   public static final class FilesAdd extends IconResource {
      public static final IconResource.FilesAdd INSTANCE = new IconResource.FilesAdd(2131231057);
      public static final int resId = 2131231057;

      public FilesAdd(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof FilesAdd) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1752711336;
      }

      @Override
      public final String toString() {
         return "FilesAdd";
      }
   }

   public static final class FilesFCS extends IconResource {
      public static final IconResource.FilesFCS INSTANCE = new IconResource.FilesFCS(2131231054);
      public static final int resId = 2131231054;

      public FilesFCS(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof FilesFCS) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1752715101;
      }

      @Override
      public final String toString() {
         return "FilesFCS";
      }
   }

   public static final class FilesFeature extends IconResource {
      public static final IconResource.FilesFeature INSTANCE = new IconResource.FilesFeature(2131231058);
      public static final int resId = 2131231058;

      public FilesFeature(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof FilesFeature) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 98035581;
      }

      @Override
      public final String toString() {
         return "FilesFeature";
      }
   }

   /**
    * Focs (2131231062) and FocusFeature (2131231063) hold adjacent ids but are separate classes
    * with separate hashes, -631317513 and 820383228.
    */
   public static final class Focs extends IconResource {
      public static final IconResource.Focs INSTANCE = new IconResource.Focs(2131231062);
      public static final int resId = 2131231062;

      public Focs(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Focs) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -631317513;
      }

      @Override
      public final String toString() {
         return "Focs";
      }
   }

   public static final class FocusFeature extends IconResource {
      public static final IconResource.FocusFeature INSTANCE = new IconResource.FocusFeature(2131231063);
      public static final int resId = 2131231063;

      public FocusFeature(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof FocusFeature) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 820383228;
      }

      @Override
      public final String toString() {
         return "FocusFeature";
      }
   }

   /**
    * Shares 2131231231 with RightOk, and the Forward holder near the end copies this class's
    * resId. Changing the literal here therefore moves Forward as well, once readers of
    * Forward.resId are recompiled, but leaves RightOk where it is.
    */
   public static final class ForwardSecond extends IconResource {
      public static final IconResource.ForwardSecond INSTANCE = new IconResource.ForwardSecond(2131231231);
      public static final int resId = 2131231231;

      public ForwardSecond(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof ForwardSecond) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1374468005;
      }

      @Override
      public final String toString() {
         return "ForwardSecond";
      }
   }

   public static final class FullScreen extends IconResource {
      public static final IconResource.FullScreen INSTANCE = new IconResource.FullScreen(2131231064);
      public static final int resId = 2131231064;

      public FullScreen(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof FullScreen) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1547043417;
      }

      @Override
      public final String toString() {
         return "FullScreen";
      }
   }

   public static final class Gallery extends IconResource {
      public static final IconResource.Gallery INSTANCE = new IconResource.Gallery(2131231065);
      public static final int resId = 2131231065;

      public Gallery(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Gallery) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 576658836;
      }

      @Override
      public final String toString() {
         return "Gallery";
      }
   }

   public static final class GeminiLogo extends IconResource {
      public static final IconResource.GeminiLogo INSTANCE = new IconResource.GeminiLogo(2131231067);
      public static final int resId = 2131231067;

      public GeminiLogo(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof GeminiLogo) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 62735358;
      }

      @Override
      public final String toString() {
         return "GeminiLogo";
      }
   }

   /**
    * Shares 2131230959 with Edit, so both point at one drawable. Unlike Edit, this class has no
    * static icon alias, and GetNote.INSTANCE never equals Edit.INSTANCE.
    */
   public static final class GetNote extends IconResource {
      public static final IconResource.GetNote INSTANCE = new IconResource.GetNote(2131230959);
      public static final int resId = 2131230959;

      public GetNote(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof GetNote) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 697679530;
      }

      @Override
      public final String toString() {
         return "GetNote";
      }
   }

   public static final class GoodResponse extends IconResource {
      public static final IconResource.GoodResponse INSTANCE = new IconResource.GoodResponse(2131231068);
      public static final int resId = 2131231068;

      public GoodResponse(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof GoodResponse) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -267591908;
      }

      @Override
      public final String toString() {
         return "GoodResponse";
      }
   }

   public static final class HidePassword extends IconResource {
      public static final IconResource.HidePassword INSTANCE = new IconResource.HidePassword(2131231072);
      public static final int resId = 2131231072;

      public HidePassword(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof HidePassword) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -330199813;
      }

      @Override
      public final String toString() {
         return "HidePassword";
      }
   }

   public static final class Import extends IconResource {
      public static final IconResource.Import INSTANCE = new IconResource.Import(2131231083);
      public static final int resId = 2131231083;

      public Import(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Import) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1021313757;
      }

      @Override
      public final String toString() {
         return "Import";
      }
   }

   public static final class Instagram extends IconResource {
      public static final IconResource.Instagram INSTANCE = new IconResource.Instagram(2131231099);
      public static final int resId = 2131231099;

      public Instagram(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Instagram) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -172284556;
      }

      @Override
      public final String toString() {
         return "Instagram";
      }
   }

   /**
    * Shares 2131231101 with RewindSecond, whose resId the Rewind holder copies. LeftOk and RightOk
    * use 2131231101 and 2131231231, the same two ids as RewindSecond and ForwardSecond.
    */
   public static final class LeftOk extends IconResource {
      public static final IconResource.LeftOk INSTANCE = new IconResource.LeftOk(2131231101);
      public static final int resId = 2131231101;

      public LeftOk(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof LeftOk) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -943108671;
      }

      @Override
      public final String toString() {
         return "LeftOk";
      }
   }

   public static final class Lock extends IconResource {
      public static final IconResource.Lock INSTANCE = new IconResource.Lock(2131231102);
      public static final int resId = 2131231102;

      public Lock(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Lock) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -631138775;
      }

      @Override
      public final String toString() {
         return "Lock";
      }
   }

   public static final class MenuAIChatPage extends IconResource {
      public static final IconResource.MenuAIChatPage INSTANCE = new IconResource.MenuAIChatPage(2131231125);
      public static final int resId = 2131231125;

      public MenuAIChatPage(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof MenuAIChatPage) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1283332204;
      }

      @Override
      public final String toString() {
         return "MenuAIChatPage";
      }
   }

   /**
    * Each Menu...Page entry has a Thin counterpart one id higher, for example 2131231125 and
    * 2131231126 here. They are separate classes, so choosing between the two looks means choosing
    * the class, not passing a different id to one class.
    */
   public static final class MenuAIChatPageThin extends IconResource {
      public static final IconResource.MenuAIChatPageThin INSTANCE = new IconResource.MenuAIChatPageThin(2131231126);
      public static final int resId = 2131231126;

      public MenuAIChatPageThin(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof MenuAIChatPageThin) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 902546725;
      }

      @Override
      public final String toString() {
         return "MenuAIChatPageThin";
      }
   }

   /**
    * MenuCreate's 2131231127 lies between the AI chat pair and the home page pair, and this file
    * declares no Thin class for it.
    */
   public static final class MenuCreate extends IconResource {
      public static final IconResource.MenuCreate INSTANCE = new IconResource.MenuCreate(2131231127);
      public static final int resId = 2131231127;

      public MenuCreate(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof MenuCreate) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1464564153;
      }

      @Override
      public final String toString() {
         return "MenuCreate";
      }
   }

   public static final class MenuHomePage extends IconResource {
      public static final IconResource.MenuHomePage INSTANCE = new IconResource.MenuHomePage(2131231128);
      public static final int resId = 2131231128;

      public MenuHomePage(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof MenuHomePage) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 685105547;
      }

      @Override
      public final String toString() {
         return "MenuHomePage";
      }
   }

   public static final class MenuHomePageThin extends IconResource {
      public static final IconResource.MenuHomePageThin INSTANCE = new IconResource.MenuHomePageThin(2131231129);
      public static final int resId = 2131231129;

      public MenuHomePageThin(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof MenuHomePageThin) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 550233796;
      }

      @Override
      public final String toString() {
         return "MenuHomePageThin";
      }
   }

   public static final class MenuNotesPage extends IconResource {
      public static final IconResource.MenuNotesPage INSTANCE = new IconResource.MenuNotesPage(2131231130);
      public static final int resId = 2131231130;

      public MenuNotesPage(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof MenuNotesPage) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -541987053;
      }

      @Override
      public final String toString() {
         return "MenuNotesPage";
      }
   }

   public static final class MenuNotesPageThin extends IconResource {
      public static final IconResource.MenuNotesPageThin INSTANCE = new IconResource.MenuNotesPageThin(2131231131);
      public static final int resId = 2131231131;

      public MenuNotesPageThin(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof MenuNotesPageThin) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -933892020;
      }

      @Override
      public final String toString() {
         return "MenuNotesPageThin";
      }
   }

   public static final class MenuPlanPage extends IconResource {
      public static final IconResource.MenuPlanPage INSTANCE = new IconResource.MenuPlanPage(2131231132);
      public static final int resId = 2131231132;

      public MenuPlanPage(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof MenuPlanPage) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1255062827;
      }

      @Override
      public final String toString() {
         return "MenuPlanPage";
      }
   }

   public static final class MenuPlanPageThin extends IconResource {
      public static final IconResource.MenuPlanPageThin INSTANCE = new IconResource.MenuPlanPageThin(2131231133);
      public static final int resId = 2131231133;

      public MenuPlanPageThin(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof MenuPlanPageThin) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1654756110;
      }

      @Override
      public final String toString() {
         return "MenuPlanPageThin";
      }
   }

   public static final class Mic extends IconResource {
      public static final IconResource.Mic INSTANCE = new IconResource.Mic(2131231143);
      public static final int resId = 2131231143;

      public Mic(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Mic) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 810925449;
      }

      @Override
      public final String toString() {
         return "Mic";
      }
   }

   public static final class Minus extends IconResource {
      public static final IconResource.Minus INSTANCE = new IconResource.Minus(2131231144);
      public static final int resId = 2131231144;

      public Minus(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Minus) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1910290226;
      }

      @Override
      public final String toString() {
         return "Minus";
      }
   }

   public static final class MoreHorizontal extends IconResource {
      public static final IconResource.MoreHorizontal INSTANCE = new IconResource.MoreHorizontal(2131231145);
      public static final int resId = 2131231145;

      public MoreHorizontal(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof MoreHorizontal) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1880069929;
      }

      @Override
      public final String toString() {
         return "MoreHorizontal";
      }
   }

   public static final class Move extends IconResource {
      public static final IconResource.Move INSTANCE = new IconResource.Move(2131231146);
      public static final int resId = 2131231146;

      public Move(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Move) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -631108401;
      }

      @Override
      public final String toString() {
         return "Move";
      }
   }

   /**
    * NormalAppBlocker (2131230855) and ProjectAppBlocker (2131231225) are distinct entries.
    * AppBadge at the end holds a third id, taken from R, and unlike these two it keeps Object
    * equality.
    */
   public static final class NormalAppBlocker extends IconResource {
      public static final IconResource.NormalAppBlocker INSTANCE = new IconResource.NormalAppBlocker(2131230855);
      public static final int resId = 2131230855;

      public NormalAppBlocker(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof NormalAppBlocker) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1716801314;
      }

      @Override
      public final String toString() {
         return "NormalAppBlocker";
      }
   }

   public static final class NotesAdd extends IconResource {
      public static final IconResource.NotesAdd INSTANCE = new IconResource.NotesAdd(2131230849);
      public static final int resId = 2131230849;

      public NotesAdd(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof NotesAdd) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -225587170;
      }

      @Override
      public final String toString() {
         return "NotesAdd";
      }
   }

   /**
    * One of several entries whose names end in Feature, such as AIChatsFeature, FilesFeature,
    * PlansFeature and TasksFeature. They share no type below IconResource, so no instanceof test
    * picks out the group; code that needs the group must name each class.
    */
   public static final class NotesFeature extends IconResource {
      public static final IconResource.NotesFeature INSTANCE = new IconResource.NotesFeature(2131231187);
      public static final int resId = 2131231187;

      public NotesFeature(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof NotesFeature) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1661783027;
      }

      @Override
      public final String toString() {
         return "NotesFeature";
      }
   }

   public static final class OpenAILogo extends IconResource {
      public static final IconResource.OpenAILogo INSTANCE = new IconResource.OpenAILogo(2131231208);
      public static final int resId = 2131231208;

      public OpenAILogo(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof OpenAILogo) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 2145537851;
      }

      @Override
      public final String toString() {
         return "OpenAILogo";
      }
   }

   public static final class OpenAILogoWhite extends IconResource {
      public static final IconResource.OpenAILogoWhite INSTANCE = new IconResource.OpenAILogoWhite(2131231209);
      public static final int resId = 2131231209;

      public OpenAILogoWhite(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof OpenAILogoWhite) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1440733614;
      }

      @Override
      public final String toString() {
         return "OpenAILogoWhite";
      }
   }

   public static final class Options extends IconResource {
      public static final IconResource.Options INSTANCE = new IconResource.Options(2131231210);
      public static final int resId = 2131231210;

      public Options(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Options) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -476500768;
      }

      @Override
      public final String toString() {
         return "Options";
      }
   }

   /**
    * Play (2131231219) and Pause (2131231212) are separate classes, and Stop is a third with
    * 2131231271. A caller shows one or the other by holding one or the other INSTANCE.
    */
   public static final class Pause extends IconResource {
      public static final IconResource.Pause INSTANCE = new IconResource.Pause(2131231212);
      public static final int resId = 2131231212;

      public Pause(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Pause) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1912829112;
      }

      @Override
      public final String toString() {
         return "Pause";
      }
   }

   /**
    * First of the PermissionManager entries. Their ids are 2131230846, 2131230867, 2131230873,
    * 2131230950, 2131231200 and 2131231211, so they are not contiguous. PermissionNotification, at
    * 2131231189, is a separate class like the rest.
    */
   public static final class PermissionManagerAccessibility extends IconResource {
      public static final IconResource.PermissionManagerAccessibility INSTANCE = new IconResource.PermissionManagerAccessibility(2131230846);
      public static final int resId = 2131230846;

      public PermissionManagerAccessibility(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof PermissionManagerAccessibility) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1731325582;
      }

      @Override
      public final String toString() {
         return "PermissionManagerAccessibility";
      }
   }

   public static final class PermissionManagerAutoStarter extends IconResource {
      public static final IconResource.PermissionManagerAutoStarter INSTANCE = new IconResource.PermissionManagerAutoStarter(2131230867);
      public static final int resId = 2131230867;

      public PermissionManagerAutoStarter(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof PermissionManagerAutoStarter) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -233732832;
      }

      @Override
      public final String toString() {
         return "PermissionManagerAutoStarter";
      }
   }

   public static final class PermissionManagerBatterySaver extends IconResource {
      public static final IconResource.PermissionManagerBatterySaver INSTANCE = new IconResource.PermissionManagerBatterySaver(2131230873);
      public static final int resId = 2131230873;

      public PermissionManagerBatterySaver(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof PermissionManagerBatterySaver) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1500988600;
      }

      @Override
      public final String toString() {
         return "PermissionManagerBatterySaver";
      }
   }

   public static final class PermissionManagerDetectStarterApp extends IconResource {
      public static final IconResource.PermissionManagerDetectStarterApp INSTANCE = new IconResource.PermissionManagerDetectStarterApp(2131230950);
      public static final int resId = 2131230950;

      public PermissionManagerDetectStarterApp(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof PermissionManagerDetectStarterApp) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -597892907;
      }

      @Override
      public final String toString() {
         return "PermissionManagerDetectStarterApp";
      }
   }

   public static final class PermissionManagerManageNotifications extends IconResource {
      public static final IconResource.PermissionManagerManageNotifications INSTANCE = new IconResource.PermissionManagerManageNotifications(2131231200);
      public static final int resId = 2131231200;

      public PermissionManagerManageNotifications(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof PermissionManagerManageNotifications) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 246550723;
      }

      @Override
      public final String toString() {
         return "PermissionManagerManageNotifications";
      }
   }

   public static final class PermissionManagerOverlayAppWindow extends IconResource {
      public static final IconResource.PermissionManagerOverlayAppWindow INSTANCE = new IconResource.PermissionManagerOverlayAppWindow(2131231211);
      public static final int resId = 2131231211;

      public PermissionManagerOverlayAppWindow(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof PermissionManagerOverlayAppWindow) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -762976831;
      }

      @Override
      public final String toString() {
         return "PermissionManagerOverlayAppWindow";
      }
   }

   public static final class PermissionNotification extends IconResource {
      public static final IconResource.PermissionNotification INSTANCE = new IconResource.PermissionNotification(2131231189);
      public static final int resId = 2131231189;

      public PermissionNotification(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof PermissionNotification) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1744424488;
      }

      @Override
      public final String toString() {
         return "PermissionNotification";
      }
   }

   public static final class Phone extends IconResource {
      public static final IconResource.Phone INSTANCE = new IconResource.Phone(2131231214);
      public static final int resId = 2131231214;

      public Phone(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Phone) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1913031728;
      }

      @Override
      public final String toString() {
         return "Phone";
      }
   }

   public static final class Pin extends IconResource {
      public static final IconResource.Pin INSTANCE = new IconResource.Pin(2131231215);
      /**
       * Third static icon alias, after Archive and Edit. Like them it is declared below INSTANCE,
       * so it is non-null once Pin is initialized, and Pin.icon == Pin.INSTANCE holds.
       */
      public static final IconResource icon = INSTANCE;
      public static final int resId = 2131231215;

      public Pin(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Pin) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 810928343;
      }

      @Override
      public final String toString() {
         return "Pin";
      }
   }

   public static final class PlanTick extends IconResource {
      public static final IconResource.PlanTick INSTANCE = new IconResource.PlanTick(2131231217);
      public static final int resId = 2131231217;

      public PlanTick(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof PlanTick) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 60995172;
      }

      @Override
      public final String toString() {
         return "PlanTick";
      }
   }

   public static final class PlansFeature extends IconResource {
      public static final IconResource.PlansFeature INSTANCE = new IconResource.PlansFeature(2131231218);
      public static final int resId = 2131231218;

      public PlansFeature(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof PlansFeature) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -927563734;
      }

      @Override
      public final String toString() {
         return "PlansFeature";
      }
   }

   public static final class Play extends IconResource {
      public static final IconResource.Play INSTANCE = new IconResource.Play(2131231219);
      public static final int resId = 2131231219;

      public Play(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Play) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -631022542;
      }

      @Override
      public final String toString() {
         return "Play";
      }
   }

   public static final class Plus extends IconResource {
      public static final IconResource.Plus INSTANCE = new IconResource.Plus(2131231220);
      public static final int resId = 2131231220;

      public Plus(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Plus) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -631021928;
      }

      @Override
      public final String toString() {
         return "Plus";
      }
   }

   public static final class PreventAppPause extends IconResource {
      public static final IconResource.PreventAppPause INSTANCE = new IconResource.PreventAppPause(2131231221);
      public static final int resId = 2131231221;

      public PreventAppPause(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof PreventAppPause) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1298992783;
      }

      @Override
      public final String toString() {
         return "PreventAppPause";
      }
   }

   public static final class Preview extends IconResource {
      public static final IconResource.Preview INSTANCE = new IconResource.Preview(2131231222);
      public static final int resId = 2131231222;

      public Preview(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Preview) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 454789642;
      }

      @Override
      public final String toString() {
         return "Preview";
      }
   }

   public static final class ProjectAppBlocker extends IconResource {
      public static final IconResource.ProjectAppBlocker INSTANCE = new IconResource.ProjectAppBlocker(2131231225);
      public static final int resId = 2131231225;

      public ProjectAppBlocker(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof ProjectAppBlocker) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1807786068;
      }

      @Override
      public final String toString() {
         return "ProjectAppBlocker";
      }
   }

   public static final class ProjectFeature extends IconResource {
      public static final IconResource.ProjectFeature INSTANCE = new IconResource.ProjectFeature(2131231226);
      public static final int resId = 2131231226;

      public ProjectFeature(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof ProjectFeature) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -79563493;
      }

      @Override
      public final String toString() {
         return "ProjectFeature";
      }
   }

   /**
    * Holds the ProjectsOptionsLanreLix drawable id. The hash is a fixed constant.
    */
   public static final class ProjectsOptionsLanreLix extends IconResource {
      /**
       * 2131231197 is passed here and repeated on the next line. As for every entry, the pair must
       * stay equal, because getResId reads the constructor argument while
       * ProjectsOptionsLanreLix.resId reads the literal.
       */
      public static final IconResource.ProjectsOptionsLanreLix INSTANCE = new IconResource.ProjectsOptionsLanreLix(2131231197);
      public static final int resId = 2131231197;

      public ProjectsOptionsLanreLix(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof ProjectsOptionsLanreLix) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 702817193;
      }

      @Override
      public final String toString() {
         return "ProjectsOptionsLanreLix";
      }
   }

   public static final class RegenerateResponse extends IconResource {
      public static final IconResource.RegenerateResponse INSTANCE = new IconResource.RegenerateResponse(2131231227);
      public static final int resId = 2131231227;

      public RegenerateResponse(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof RegenerateResponse) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1886597753;
      }

      @Override
      public final String toString() {
         return "RegenerateResponse";
      }
   }

   public static final class Rename extends IconResource {
      public static final IconResource.Rename INSTANCE = new IconResource.Rename(2131231228);
      public static final int resId = 2131231228;

      public Rename(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Rename) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -771112772;
      }

      @Override
      public final String toString() {
         return "Rename";
      }
   }

   public static final class ResizeMode extends IconResource {
      public static final IconResource.ResizeMode INSTANCE = new IconResource.ResizeMode(2131231229);
      public static final int resId = 2131231229;

      public ResizeMode(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof ResizeMode) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 107899637;
      }

      @Override
      public final String toString() {
         return "ResizeMode";
      }
   }

   public static final class Restore extends IconResource {
      public static final IconResource.Restore INSTANCE = new IconResource.Restore(2131231230);
      public static final int resId = 2131231230;

      public Restore(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Restore) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1870493904;
      }

      @Override
      public final String toString() {
         return "Restore";
      }
   }

   /**
    * Shares 2131231230 with Restore, so either shows the same drawable. They still differ under
    * equals and in hash (1870493904 against 1025824904), so a set of both INSTANCE values holds
    * two elements.
    */
   public static final class RestoreOrRefresh extends IconResource {
      public static final IconResource.RestoreOrRefresh INSTANCE = new IconResource.RestoreOrRefresh(2131231230);
      public static final int resId = 2131231230;

      public RestoreOrRefresh(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof RestoreOrRefresh) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1025824904;
      }

      @Override
      public final String toString() {
         return "RestoreOrRefresh";
      }
   }

   public static final class RewindSecond extends IconResource {
      public static final IconResource.RewindSecond INSTANCE = new IconResource.RewindSecond(2131231101);
      public static final int resId = 2131231101;

      public RewindSecond(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof RewindSecond) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -337586163;
      }

      @Override
      public final String toString() {
         return "RewindSecond";
      }
   }

   public static final class RightOk extends IconResource {
      public static final IconResource.RightOk INSTANCE = new IconResource.RightOk(2131231231);
      public static final int resId = 2131231231;

      public RightOk(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof RightOk) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1973574490;
      }

      @Override
      public final String toString() {
         return "RightOk";
      }
   }

   public static final class Saved extends IconResource {
      public static final IconResource.Saved INSTANCE = new IconResource.Saved(2131231235);
      public static final int resId = 2131231235;

      public Saved(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Saved) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1915600201;
      }

      @Override
      public final String toString() {
         return "Saved";
      }
   }

   public static final class Search extends IconResource {
      public static final IconResource.Search INSTANCE = new IconResource.Search(2131231236);
      public static final int resId = 2131231236;

      public Search(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Search) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -742854874;
      }

      @Override
      public final String toString() {
         return "Search";
      }
   }

   /**
    * SelectAllOutline near the end is a separate class that takes its id from R and keeps Object
    * equality. SelectAll.INSTANCE and SelectAllOutline.INSTANCE never compare equal, and
    * SelectText is a third class with 2131231238.
    */
   public static final class SelectAll extends IconResource {
      public static final IconResource.SelectAll INSTANCE = new IconResource.SelectAll(2131231237);
      public static final int resId = 2131231237;

      public SelectAll(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SelectAll) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1917191993;
      }

      @Override
      public final String toString() {
         return "SelectAll";
      }
   }

   public static final class SelectText extends IconResource {
      public static final IconResource.SelectText INSTANCE = new IconResource.SelectText(2131231238);
      public static final int resId = 2131231238;

      public SelectText(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SelectText) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 697150151;
      }

      @Override
      public final String toString() {
         return "SelectText";
      }
   }

   public static final class Send extends IconResource {
      public static final IconResource.Send INSTANCE = new IconResource.Send(2131231240);
      public static final int resId = 2131231240;

      public Send(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Send) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -630939514;
      }

      @Override
      public final String toString() {
         return "Send";
      }
   }

   public static final class Service2 extends IconResource {
      public static final IconResource.Service2 INSTANCE = new IconResource.Service2(2131231061);
      public static final int resId = 2131231061;

      public Service2(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Service2) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1537839881;
      }

      @Override
      public final String toString() {
         // Prints "Service" for the class Service2. Its id 2131231061 sits between the ids of
         // FilesFeature and Focs, not among the Settings ids.
         return "Service";
      }
   }

   /**
    * Prints "Settings" although the class is Settings2. Its id 2131231256 falls inside the run of
    * Settings ids, between SettingsPrivacyPolicy's 2131231255 and SettingsSignOut's 2131231257.
    */
   public static final class Settings2 extends IconResource {
      public static final IconResource.Settings2 INSTANCE = new IconResource.Settings2(2131231256);
      public static final int resId = 2131231256;

      public Settings2(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Settings2) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -372974047;
      }

      @Override
      public final String toString() {
         return "Settings";
      }
   }

   /**
    * First of the Settings entries, whose literals run without a gap from 2131231241 to
    * 2131231259, with 2131231256 taken by Settings2. Each is its own class, so no two of them
    * compare equal.
    */
   public static final class SettingsAIChat extends IconResource {
      public static final IconResource.SettingsAIChat INSTANCE = new IconResource.SettingsAIChat(2131231241);
      public static final int resId = 2131231241;

      public SettingsAIChat(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsAIChat) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1927527681;
      }

      @Override
      public final String toString() {
         return "SettingsAIChat";
      }
   }

   public static final class SettingsContact extends IconResource {
      public static final IconResource.SettingsContact INSTANCE = new IconResource.SettingsContact(2131231242);
      public static final int resId = 2131231242;

      public SettingsContact(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsContact) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1768167745;
      }

      @Override
      public final String toString() {
         return "SettingsContact";
      }
   }

   public static final class SettingsDarkMode extends IconResource {
      public static final IconResource.SettingsDarkMode INSTANCE = new IconResource.SettingsDarkMode(2131231243);
      public static final int resId = 2131231243;

      public SettingsDarkMode(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsDarkMode) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -965311622;
      }

      @Override
      public final String toString() {
         return "SettingsDarkMode";
      }
   }

   public static final class SettingsDataControl extends IconResource {
      public static final IconResource.SettingsDataControl INSTANCE = new IconResource.SettingsDataControl(2131231244);
      public static final int resId = 2131231244;

      public SettingsDataControl(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsDataControl) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1659000178;
      }

      @Override
      public final String toString() {
         return "SettingsDataControl";
      }
   }

   public static final class SettingsDeleteAccount extends IconResource {
      public static final IconResource.SettingsDeleteAccount INSTANCE = new IconResource.SettingsDeleteAccount(2131231245);
      public static final int resId = 2131231245;

      public SettingsDeleteAccount(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsDeleteAccount) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1684604257;
      }

      @Override
      public final String toString() {
         return "SettingsDeleteAccount";
      }
   }

   public static final class SettingsEmail extends IconResource {
      public static final IconResource.SettingsEmail INSTANCE = new IconResource.SettingsEmail(2131231246);
      public static final int resId = 2131231246;

      public SettingsEmail(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsEmail) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1595594245;
      }

      @Override
      public final String toString() {
         return "SettingsEmail";
      }
   }

   public static final class SettingsExport extends IconResource {
      public static final IconResource.SettingsExport INSTANCE = new IconResource.SettingsExport(2131231247);
      public static final int resId = 2131231247;

      public SettingsExport(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsExport) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 2086797621;
      }

      @Override
      public final String toString() {
         return "SettingsExport";
      }
   }

   public static final class SettingsFirstDayOfWeek extends IconResource {
      public static final IconResource.SettingsFirstDayOfWeek INSTANCE = new IconResource.SettingsFirstDayOfWeek(2131231248);
      public static final int resId = 2131231248;

      public SettingsFirstDayOfWeek(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsFirstDayOfWeek) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1100601560;
      }

      @Override
      public final String toString() {
         return "SettingsFirstDayOfWeek";
      }
   }

   public static final class SettingsFontSize extends IconResource {
      public static final IconResource.SettingsFontSize INSTANCE = new IconResource.SettingsFontSize(2131231249);
      public static final int resId = 2131231249;

      public SettingsFontSize(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsFontSize) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1954427441;
      }

      @Override
      public final String toString() {
         return "SettingsFontSize";
      }
   }

   public static final class SettingsGDPR extends IconResource {
      public static final IconResource.SettingsGDPR INSTANCE = new IconResource.SettingsGDPR(2131231250);
      public static final int resId = 2131231250;

      public SettingsGDPR(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsGDPR) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1575471808;
      }

      @Override
      public final String toString() {
         return "SettingsGDPR";
      }
   }

   public static final class SettingsImport extends IconResource {
      public static final IconResource.SettingsImport INSTANCE = new IconResource.SettingsImport(2131231251);
      public static final int resId = 2131231251;

      public SettingsImport(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsImport) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -2103811802;
      }

      @Override
      public final String toString() {
         return "SettingsImport";
      }
   }

   public static final class SettingsLanguages extends IconResource {
      public static final IconResource.SettingsLanguages INSTANCE = new IconResource.SettingsLanguages(2131231252);
      public static final int resId = 2131231252;

      public SettingsLanguages(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsLanguages) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -767660294;
      }

      @Override
      public final String toString() {
         return "SettingsLanguages";
      }
   }

   public static final class SettingsNotes extends IconResource {
      public static final IconResource.SettingsNotes INSTANCE = new IconResource.SettingsNotes(2131231253);
      public static final int resId = 2131231253;

      public SettingsNotes(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsNotes) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1587204832;
      }

      @Override
      public final String toString() {
         return "SettingsNotes";
      }
   }

   public static final class SettingsPermissions extends IconResource {
      public static final IconResource.SettingsPermissions INSTANCE = new IconResource.SettingsPermissions(2131231254);
      public static final int resId = 2131231254;

      public SettingsPermissions(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsPermissions) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -972599389;
      }

      @Override
      public final String toString() {
         return "SettingsPermissions";
      }
   }

   public static final class SettingsPrivacyPolicy extends IconResource {
      public static final IconResource.SettingsPrivacyPolicy INSTANCE = new IconResource.SettingsPrivacyPolicy(2131231255);
      public static final int resId = 2131231255;

      public SettingsPrivacyPolicy(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsPrivacyPolicy) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 310836793;
      }

      @Override
      public final String toString() {
         return "SettingsPrivacyPolicy";
      }
   }

   public static final class SettingsSignOut extends IconResource {
      public static final IconResource.SettingsSignOut INSTANCE = new IconResource.SettingsSignOut(2131231257);
      public static final int resId = 2131231257;

      public SettingsSignOut(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsSignOut) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -631445776;
      }

      @Override
      public final String toString() {
         return "SettingsSignOut";
      }
   }

   public static final class SettingsSubscription extends IconResource {
      public static final IconResource.SettingsSubscription INSTANCE = new IconResource.SettingsSubscription(2131231258);
      public static final int resId = 2131231258;

      public SettingsSubscription(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsSubscription) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -529702434;
      }

      @Override
      public final String toString() {
         return "SettingsSubscription";
      }
   }

   public static final class SettingsTermsOfUse extends IconResource {
      public static final IconResource.SettingsTermsOfUse INSTANCE = new IconResource.SettingsTermsOfUse(2131231259);
      public static final int resId = 2131231259;

      public SettingsTermsOfUse(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SettingsTermsOfUse) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1097778154;
      }

      @Override
      public final String toString() {
         return "SettingsTermsOfUse";
      }
   }

   public static final class Share extends IconResource {
      public static final IconResource.Share INSTANCE = new IconResource.Share(2131231265);
      public static final int resId = 2131231265;

      public Share(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Share) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1915788961;
      }

      @Override
      public final String toString() {
         return "Share";
      }
   }

   public static final class Shortcut extends IconResource {
      public static final IconResource.Shortcut INSTANCE = new IconResource.Shortcut(2131231266);
      public static final int resId = 2131231266;

      public Shortcut(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Shortcut) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 2144861764;
      }

      @Override
      public final String toString() {
         return "Shortcut";
      }
   }

   /**
    * ShowPassword shares 2131231050 with Eyes, while HidePassword has its own 2131231072.
    * ShowPassword and HidePassword are separate classes whose INSTANCE values never compare equal.
    */
   public static final class ShowPassword extends IconResource {
      public static final IconResource.ShowPassword INSTANCE = new IconResource.ShowPassword(2131231050);
      public static final int resId = 2131231050;

      public ShowPassword(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof ShowPassword) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1744396362;
      }

      @Override
      public final String toString() {
         return "ShowPassword";
      }
   }

   public static final class Stop extends IconResource {
      public static final IconResource.Stop INSTANCE = new IconResource.Stop(2131231271);
      public static final int resId = 2131231271;

      public Stop(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Stop) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -630925056;
      }

      @Override
      public final String toString() {
         return "Stop";
      }
   }

   public static final class TasksFeature extends IconResource {
      public static final IconResource.TasksFeature INSTANCE = new IconResource.TasksFeature(2131231285);
      public static final int resId = 2131231285;

      public TasksFeature(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof TasksFeature) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -234484090;
      }

      @Override
      public final String toString() {
         return "TasksFeature";
      }
   }

   public static final class Telegram extends IconResource {
      public static final IconResource.Telegram INSTANCE = new IconResource.Telegram(2131231286);
      public static final int resId = 2131231286;

      public Telegram(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Telegram) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1126894335;
      }

      @Override
      public final String toString() {
         return "Telegram";
      }
   }

   public static final class Text extends IconResource {
      public static final IconResource.Text INSTANCE = new IconResource.Text(2131231289);
      public static final int resId = 2131231289;

      public Text(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Text) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -630909397;
      }

      @Override
      public final String toString() {
         return "Text";
      }
   }

   public static final class Tick extends IconResource {
      public static final IconResource.Tick INSTANCE = new IconResource.Tick(2131231290);
      public static final int resId = 2131231290;

      public Tick(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Tick) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -630906213;
      }

      @Override
      public final String toString() {
         return "Tick";
      }
   }

   /**
    * TickCircle (2131231291), TickCircleBold (2131230888), TickCircleEmpty (2131230963) and
    * TickCircleFill (2131230962) are four classes with four ids. Only the last two are
    * re-exported, as ToggleOff.id and ToggleOn.id.
    */
   public static final class TickCircle extends IconResource {
      public static final IconResource.TickCircle INSTANCE = new IconResource.TickCircle(2131231291);
      public static final int resId = 2131231291;

      public TickCircle(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof TickCircle) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -834983093;
      }

      @Override
      public final String toString() {
         return "TickCircle";
      }
   }

   public static final class TickCircleBold extends IconResource {
      public static final IconResource.TickCircleBold INSTANCE = new IconResource.TickCircleBold(2131230888);
      public static final int resId = 2131230888;

      public TickCircleBold(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof TickCircleBold) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1695662992;
      }

      @Override
      public final String toString() {
         return "TickCircleBold";
      }
   }

   public static final class TickCircleEmpty extends IconResource {
      public static final IconResource.TickCircleEmpty INSTANCE = new IconResource.TickCircleEmpty(2131230963);
      public static final int resId = 2131230963;

      public TickCircleEmpty(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof TickCircleEmpty) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1023229758;
      }

      @Override
      public final String toString() {
         return "TickCircleEmpty";
      }
   }

   public static final class TickCircleFill extends IconResource {
      public static final IconResource.TickCircleFill INSTANCE = new IconResource.TickCircleFill(2131230962);
      public static final int resId = 2131230962;

      public TickCircleFill(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof TickCircleFill) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1695549586;
      }

      @Override
      public final String toString() {
         return "TickCircleFill";
      }
   }

   public static final class TickError extends IconResource {
      public static final IconResource.TickError INSTANCE = new IconResource.TickError(2131230890);
      public static final int resId = 2131230890;

      public TickError(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof TickError) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -301914067;
      }

      @Override
      public final String toString() {
         return "TickError";
      }
   }

   public static final class TickProjectCompleted extends IconResource {
      public static final IconResource.TickProjectCompleted INSTANCE = new IconResource.TickProjectCompleted(2131230885);
      public static final int resId = 2131230885;

      public TickProjectCompleted(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof TickProjectCompleted) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 2081556461;
      }

      @Override
      public final String toString() {
         return "TickProjectCompleted";
      }
   }

   public static final class Time extends IconResource {
      public static final IconResource.Time INSTANCE = new IconResource.Time(2131231292);
      public static final int resId = 2131231292;

      public Time(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Time) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -630905909;
      }

      @Override
      public final String toString() {
         return "Time";
      }
   }

   public static final class Trash extends IconResource {
      public static final IconResource.Trash INSTANCE = new IconResource.Trash(2131230944);
      /**
       * Fourth static icon alias, after Archive, Edit and Pin. It is declared below INSTANCE so it
       * is set when read, and it is typed as IconResource, so Trash.icon.resId reads the instance
       * field, 2131230944 for INSTANCE.
       */
      public static final IconResource icon = INSTANCE;
      public static final int resId = 2131230944;

      public Trash(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // Names the class with the outer qualifier, but this is the same test as in the other
            // entries, since IconResource.Trash and Trash name one class here.
            return !(other instanceof IconResource.Trash) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1917010426;
      }

      @Override
      public final String toString() {
         return "Trash";
      }
   }

   public static final class UnArchive extends IconResource {
      public static final IconResource.UnArchive INSTANCE = new IconResource.UnArchive(2131231296);
      public static final int resId = 2131231296;

      public UnArchive(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof UnArchive) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1867802197;
      }

      @Override
      public final String toString() {
         return "UnArchive";
      }
   }

   /**
    * UnLock (2131231297) and Lock (2131231102) are separate classes. Neither holds any state but
    * its id, so moving between the two means replacing the INSTANCE held.
    */
   public static final class UnLock extends IconResource {
      public static final IconResource.UnLock INSTANCE = new IconResource.UnLock(2131231297);
      public static final int resId = 2131231297;

      public UnLock(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof UnLock) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -677913374;
      }

      @Override
      public final String toString() {
         return "UnLock";
      }
   }

   public static final class UpOk extends IconResource {
      public static final IconResource.UpOk INSTANCE = new IconResource.UpOk(2131231298);
      public static final int resId = 2131231298;

      public UpOk(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof UpOk) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -630870315;
      }

      @Override
      public final String toString() {
         return "UpOk";
      }
   }

   public static final class Update extends IconResource {
      public static final IconResource.Update INSTANCE = new IconResource.Update(2131231299);
      public static final int resId = 2131231299;

      public Update(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Update) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -675364281;
      }

      @Override
      public final String toString() {
         return "Update";
      }
   }

   public static final class Vision extends IconResource {
      public static final IconResource.Vision INSTANCE = new IconResource.Vision(2131231300);
      public static final int resId = 2131231300;

      public Vision(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Vision) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -683283130;
      }

      @Override
      public final String toString() {
         // Prints the upper-case "VISION", as Discover and Essence also print upper-case labels. A
         // comparison against toString() must use this exact case.
         return "VISION";
      }
   }

   public static final class WebBlocker extends IconResource {
      public static final IconResource.WebBlocker INSTANCE = new IconResource.WebBlocker(2131231303);
      public static final int resId = 2131231303;

      public WebBlocker(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof WebBlocker) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1081499004;
      }

      @Override
      public final String toString() {
         return "WebBlocker";
      }
   }

   public static final class WebPage extends IconResource {
      public static final IconResource.WebPage INSTANCE = new IconResource.WebPage(2131231301);
      public static final int resId = 2131231301;

      public WebPage(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof WebPage) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1996258885;
      }

      @Override
      public final String toString() {
         return "WebPage";
      }
   }

   /**
    * Holds the SynoVexFeature drawable id. Any instance equals INSTANCE.
    */
   public static final class SynoVexFeature extends IconResource {
      public static final IconResource.SynoVexFeature INSTANCE = new IconResource.SynoVexFeature(2131231306);
      public static final int resId = 2131231306;

      public SynoVexFeature(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SynoVexFeature) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -1823009626;
      }

      @Override
      public final String toString() {
         return "SynoVexFeature";
      }
   }

   public static final class WebVideo extends IconResource {
      public static final IconResource.WebVideo INSTANCE = new IconResource.WebVideo(2131231305);
      public static final int resId = 2131231305;

      public WebVideo(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof WebVideo) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1760259973;
      }

      @Override
      public final String toString() {
         return "WebVideo";
      }
   }

   public static final class X extends IconResource {
      public static final IconResource.X INSTANCE = new IconResource.X(2131231308);
      public static final int resId = 2131231308;

      public X(int resId) {
         super(resId);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof X) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1100283962;
      }

      @Override
      public final String toString() {
         return "X";
      }
   }

   /** Badge of the free plan on the account's subscription card. */
   public static final class Free extends IconResource {
      /**
       * Named drawableId rather than resId, so inside Free the simple name resId still means the
       * inherited instance field, and Free.resId without an object does not compile. Free has no
       * INSTANCE and no equals or hashCode of its own. Each new Free(...) therefore equals only
       * itself, and two Free objects with the same id are separate HashMap keys.
       */
      public static final int drawableId = com.veldelix.focs.R.drawable.icon_plan_free;

      /**
       * Public and unchecked like the other constructors. With no INSTANCE in Free, calling it is
       * the only way to get a Free object, and the caller supplies the id.
       */
      public Free(int resId) {
         super(resId);
      }
   }

   /** Badge of a paid plan: the subscription card and the project options menu show it. */
   public static final class Premium extends IconResource {
      public static final int drawableId = com.veldelix.focs.R.drawable.icon_plan_premium;
      /**
       * Declared after drawableId, and static fields initialize in textual order, so the
       * constructor receives the assigned id whether or not the R field is a compile-time
       * constant. Premium keeps Object equality, so only this very object equals Premium.icon; new
       * Premium(Premium.drawableId) does not.
       */
      public static final IconResource icon = new Premium(drawableId);

      public Premium(int resId) {
         super(resId);
      }
   }

   /** The shape picture an empty to-do list shows in the accent colour. */
   public static final class Shape extends IconResource {
      /**
       * Declared before INSTANCE, so under textual initialization order the constructor sees the
       * assigned value even if the R field is not a compile-time constant. Unlike the entries
       * above, Shape has no equals or hashCode, so a fresh new Shape(Shape.resId) is a different
       * key from INSTANCE.
       */
      public static final int resId = com.veldelix.focs.R.drawable.icon_shape;
      public static final IconResource.Shape INSTANCE = new IconResource.Shape(resId);

      public Shape(int resId) {
         super(resId);
      }
   }

   /** The select-all icon while nothing is selected: the drawer shows it in place of SelectAll. */
   public static final class SelectAllOutline extends IconResource {
      /**
       * Same ordering rule as Shape: resId first, then INSTANCE. SelectAllOutline keeps identity
       * equality, so a lookup keyed by it matches only INSTANCE itself, not another
       * SelectAllOutline built with the same id.
       */
      public static final int resId = com.veldelix.focs.R.drawable.icon_select_all_outline;
      public static final IconResource.SelectAllOutline INSTANCE = new IconResource.SelectAllOutline(resId);

      public SelectAllOutline(int resId) {
         super(resId);
      }
   }

   /** The archive icon of a collapsed drawer, in place of Archive. */
   public static final class ArchiveOutline extends IconResource {
      /**
       * Same layout as SelectAllOutline. Its static resId hides the inherited field through the
       * ArchiveOutline type, so ArchiveOutline.INSTANCE.resId reads this R value while getResId
       * reads the value passed below; the two agree for INSTANCE.
       */
      public static final int resId = com.veldelix.focs.R.drawable.icon_archive_outline;
      public static final IconResource.ArchiveOutline INSTANCE = new IconResource.ArchiveOutline(resId);

      public ArchiveOutline(int resId) {
         super(resId);
      }
   }

   /** The badge drawn over an app's icon in the blocked-apps row. */
   public static final class AppBadge extends IconResource {
      /**
       * Holds the id only as a static. There is no INSTANCE, so any AppBadge object comes from new
       * AppBadge(...), and under Object equality each such object is unequal to every other.
       */
      public static final int resId = com.veldelix.focs.R.drawable.ic_block;

      public AppBadge(int resId) {
         super(resId);
      }
   }

   /** The video controls' rewind, fast-forward and aspect-ratio buttons: the RewindSecond, ForwardSecond and ResizeMode drawables. */
   public static final class Rewind {
      /**
       * A plain holder, not an IconResource, with no instance, equals or getResId. It copies
       * RewindSecond's constant 2131231101, the number LeftOk also uses. The copy is itself a
       * compile-time constant, so reading Rewind.resId initializes neither Rewind nor
       * RewindSecond.
       */
      public static final int resId = RewindSecond.resId;
   }

   public static final class Forward {
      /**
       * Copies ForwardSecond's constant 2131231231, which RightOk also uses. Like Rewind it is a
       * constant expression, so readers get the number inlined and the read initializes no class.
       */
      public static final int resId = ForwardSecond.resId;
   }

   public static final class AspectRatio {
      /**
       * Copies ResizeMode's 2131231229. AspectRatio has no instance, so a caller that needs an
       * IconResource object for the same drawable must use ResizeMode.INSTANCE.
       */
      public static final int resId = ResizeMode.resId;
   }
   /** The switch icon of a flag that is on, and of one that is off. */
   public static final class ToggleOn {
      /**
       * The field is named id, not resId, unlike the other holders here. It copies
       * TickCircleFill's 2131230962, and ToggleOff below copies TickCircleEmpty's 2131230963, so
       * swapping the two source names would swap which drawable each flag state gets.
       */
      public static final int id = TickCircleFill.resId;
   }

   public static final class ToggleOff {
      public static final int id = TickCircleEmpty.resId;
   }

   /** The icons drawn by role rather than by name. */
   public static final IconSet iconSet = new IconSet(new IconSet.Icon(com.veldelix.focs.R.drawable.icon_card));
}
